/*
 * Captures a RowScope together with CaptionTextBlock's arguments so the caption text can be
 * emitted later, inside the stored row, from a plain invoke call.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class CaptionTextBlockContent(
    private val scope: RowScope,
    private val touchState: MutableState<TouchState>,
    private val style: DsNotification.Style.BaseStyle,
    private val size: DsNotification.Size.BaseSize,
    private val title: String,
    private val common: DsNotification.Narrow,
) {
    @Composable
    operator fun invoke() {
        // Makes the captured RowScope the receiver for the call, so any row scope members used
        // there refer to the row that was stored.
        with(scope) {
            CaptionTextBlock(
                touchState,
                style,
                size,
                title,
                common
            )
        }
    }
}
