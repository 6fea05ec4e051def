/*
 * Draws the picture-in-picture control button. A tap runs the caller's enterPipModeCommand, and
 * the accessibility label is a localized string looked up through localScreen.format.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton

@Composable
internal fun AnimatedVisibilityScope.PipButtonContent(
    localScreen: ScreenLocals,
    enterPipModeCommand: () -> Unit
) {
    // The action is remembered on enterPipModeCommand, so a new lambda is made only when the
    // caller passes a different command instance.
    DsKitSimpleControlButton(
        icon = SoleaTypedItem.player_pictureInPicture_20,
        style = DsSimpleControlButton.Style.Mox,
        size = DsSimpleControlButton.Size.Acor,
        contentDescription = localScreen.format("VerticalSeries_PiP_Enter"),
        action = remember(enterPipModeCommand) {
            {
                // Вход в PiP, при нажатии на кнопку PiP.
                enterPipModeCommand.invoke()
            }
        },
        modifier = Modifier.recomposeTrafficLight().wrapContentSize(),
    )
}
