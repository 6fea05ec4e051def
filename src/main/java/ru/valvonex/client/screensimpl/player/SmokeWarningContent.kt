/*
 * Renders the smoke warning as one text view inside the animated-visibility scope of the top
 * controls. The view gets a string resource, the mystis typography and the sofia color at reduced
 * alpha. It also gets a value that the ScreenLocals formats under the SmokeWarning key. The
 * composer comes from the caller, and the AnimatedVisibilityScope itself is not read.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Animated-visibility content of the top controls that shows the smoke warning text.
 */
internal class SmokeWarningContent(
    private val screen: ScreenLocals,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // alpha(0.72f, ...) turns the sofia color into a 72 percent opaque variant. The only
        // modifier is recomposeTrafficLight.
        DsKitTextView(
            DsTypo.mystis,
            alpha(
                0.72f,
                DsColor.sofia.color,
            ),
            screen.format("SmokeWarning"),
            Modifier.recomposeTrafficLight(),
            null,
            0f,
            0L,
            0L,
            stringResource(
                composer,
                2131955214,
            ),
            0,
            0,
            false,
            false,
            false,
            0,
            false,
            null,
            null,
            null,
            composer,
            6,
            0,
            0,
            4194032,
        )
    }
}
