/*
 * Keeps a ColumnScope with TitleTextBlock's arguments, including an optional top badge, so the
 * title can be emitted later inside the stored column.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsNotification

private class TitleTextBlockContent(
    private val scope: ColumnScope,
    private val touchState: MutableState<TouchState>,
    private val style: DsNotification.Style.BaseStyle,
    private val size: DsNotification.Size.BaseSize,
    private val title: String,
    private val topBadge: TextBadgeData?,
    private val common: DsNotification.Narrow
) {
    @Composable
    operator fun invoke() {
        // The stored ColumnScope becomes the receiver, and the nullable topBadge is forwarded
        // unchanged, leaving its null case to TitleTextBlock.
        with(scope) {
            TitleTextBlock(
                touchState,
                style,
                size,
                title,
                topBadge,
                common
            )
        }
    }
}
