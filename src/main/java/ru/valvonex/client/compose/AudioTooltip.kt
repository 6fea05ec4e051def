/*
 * Shows a dismissible tooltip in a popup anchored to the bottom-start of its parent. It is shifted
 * so that its bottom-left tail sits at the horizontal middle of the screen. Tapping the tooltip,
 * tapping outside it or pressing back all call onCancelClick.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import ru.valvonex.dskt.generated.organism.DsTipGuide
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTipGuide
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun AudioToolTip(
    title: String,
    subtitle: String,
    onCancelClick: () -> Unit,
    verticalOffset: Dp,
    modifier: Modifier,
) {
    val screenWidth = screenWidthDp()
    val density = LocalDensity.current
    val tailPosition = DsTipGuide.TailPosition.BottomLeft

    // Shift the popup so that the tail points at the middle of the screen
    val iconOffset = tailPosition.tailIconOffsetX + tailPosition.tailIconWidth * 0.375f
    // IntOffset takes pixels, so the dp value is converted here and toInt drops any fraction; with
    // a 360dp screen and a 20dp iconOffset, the shift is 160dp.
    val offsetX = with(density) { (screenWidth / 2 - iconOffset).toPx() }.toInt()
    // The tail's own Y offset is added to the caller's verticalOffset before conversion.
    val offsetY = with(density) { (tailPosition.tailIconOffsetY + verticalOffset).toPx() }.toInt()

    Popup(
        alignment = Alignment.BottomStart,
        offset = IntOffset(offsetX, offsetY),
        onDismissRequest = onCancelClick,
        properties = PopupProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        DsKitTipGuide(
            typeIn = DsTipGuide.Type.Asa,
            roundingIn = DsTipGuide.RoundingMode.Bavlian,
            tailIn = tailPosition,
            styleIn = DsTipGuide.Style.Runi,
            title = title,
            testTag = "TabbarTooltip",
            modifier = modifier
                .widthIn(
                    max = screenWidth / 2 - 16.dp + iconOffset,
                )
                .combinedClickable(
                    onClick = onCancelClick,
                    indication = null,
                ),
            extra = subtitle,
        )
    }
}
