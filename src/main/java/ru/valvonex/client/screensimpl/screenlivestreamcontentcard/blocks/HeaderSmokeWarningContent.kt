/*
 * Shows the restart smoking warning as localized text in the mystis typography, using the sofia
 * color at 72 percent opacity and a test tag from screen.format. Invoke takes
 * AnimatedVisibilityScope as its receiver, so an instance fits the content slot of
 * AnimatedVisibility.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.R
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ds.DsKitTextView

private class HeaderSmokeWarningContent(
    private val screen: ScreenLocals,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun AnimatedVisibilityScope.invoke() {
        DsKitTextView(
            typography = DsTypo.mystis,
            color = DsColor.sofia.color.alpha(0.72f),
            testTag = screen.format("SmokeWarning"),
            modifier = Modifier,
            text = stringResource(R.string.restart_smoking_warning),
        )
    }
}
