/*
 * Draws the back-arrow icon from the given painter with a localized content description and a test
 * tag that screen.format builds from "BackIcon". It adds no padding and no click handler, so the
 * image does not respond to taps on its own.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.R
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.uikit.compose.LoadableBmpPainter

private class GoBackArrowContent(
    private val screen: ScreenLocals,
) : @Composable (LoadableBmpPainter) -> Unit {

    @Composable
    override fun invoke(backArrowIcon: LoadableBmpPainter) {
        Image(
            painter = backArrowIcon,
            contentDescription = stringResource(id = R.string.back_arrow),
            modifier = Modifier
                .testTag(screen.format("BackIcon")),
        )
    }
}
