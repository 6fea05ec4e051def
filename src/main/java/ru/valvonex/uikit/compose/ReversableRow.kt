/*
 * Lays children out in a Row that takes the modifier, vertical alignment and content as given and
 * changes only the horizontal arrangement, according to the reverseLayout flag. Because the
 * function is inline, its body is expanded at each call site.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Version of [Row] with ability to reverse layout
 *
 * @see Arrangement.reverseEdges
 */
@ExperimentalUxFactoryToolkit
@Composable
public inline fun ReversableRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    reverseLayout: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // The arrangement passes through reverseEdges with the flag before Row uses it; every other
    // argument reaches Row unchanged.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement.reverseEdges(reverseLayout),
        verticalAlignment = verticalAlignment,
        content = content,
    )
}
