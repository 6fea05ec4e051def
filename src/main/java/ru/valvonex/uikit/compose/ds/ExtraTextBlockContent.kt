/*
 * Stores a ColumnScope with all ExtraTextBlock arguments, including the ellipsis flag and the
 * subtitle line count shift, so the extra text can be emitted later inside that column.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class ExtraTextBlockContent(
    private val scope: ColumnScope,
    private val isSeen: Boolean,
    private val touchState: MutableState<TouchState>,
    private val style: DsNotification.Style.BaseStyle,
    private val size: DsNotification.Size.BaseSize,
    private val extra: String,
    private val common: DsNotification.Narrow,
    private val extraWithEllipsis: Boolean,
    private val subtitleLineCountShift: Int
) {
    @Composable
    operator fun invoke() {
        // Uses the captured ColumnScope as receiver; the Boolean flags and the Int shift go
        // positionally, so their order must match ExtraTextBlock's parameters.
        with(scope) {
            ExtraTextBlock(
                isSeen,
                touchState,
                style,
                size,
                extra,
                common,
                extraWithEllipsis,
                subtitleLineCountShift
            )
        }
    }
}
