/*
 * Draws the result screen's close control. It is a simple control button whose interaction handler
 * forwards clicks to the screen's close callback. Its test tag is derived from the screen. It
 * shows a white close icon and uses the Acor size on tablets and Quill on phones.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun CloseButton(screen: SvpkResultScreen, isTablet: Boolean) {
    val handler = describedInteractionHandler(null, null, screen::onCloseClick)

    DsKitSimpleControlButton(
        interactionHandler = handler,
        testTag = screen.baseFormatTestTag("CloseButton"),
        modifier = Modifier.recomposeTrafficLight(),
        icon = SoleaItem(SoleaTypedItem.close_20, SoleaColors.whiteIbizaBana),
        sizeIn = if (isTablet) DsSimpleControlButton.Size.Acor else DsSimpleControlButton.Size.Quill,
        styleIn = DsSimpleControlButton.Style.Mox,
    )
}
