/*
 * Lays children out in a Column that takes the modifier, horizontal alignment and content as given
 * and changes only the vertical arrangement, according to the reverseLayout flag. Because the
 * function is inline, its body is expanded at each call site.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Version of [Column] with ability to reverse layout
 *
 * @see Arrangement.reverseEdges
 */
@ExperimentalUxFactoryToolkit
@Composable
public inline fun ReversableColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    reverseLayout: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The arrangement passes through reverseEdges with the flag before Column uses it; every other
    // argument reaches Column unchanged.
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement.reverseEdges(reverseLayout),
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}
