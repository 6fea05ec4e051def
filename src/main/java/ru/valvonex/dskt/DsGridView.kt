/*
 * Wraps content in a top-start Box. When a grid is given, it paints the grid's columns behind the
 * content as translucent rectangles in one fixed colour. The modifier is rebuilt only when grid or
 * modifier changes. The colour is read once and kept for the composition.
 */
package ru.valvonex.dskt

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.grid.DsGrid
import ru.valvonex.dskt.generated.solea.SoleaColors

@Composable
fun DsGridView(grid: DsGrid?, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    SoleaColors.bypass
    val color = remember { DsColor.hanoi.color }

    // Draws the grid's columns behind the content
    val gridModifier = remember(grid, modifier) {
        if (grid == null) {
            modifier
        } else {
            modifier
                .drawBehind {
                    with(grid) {
                        val offset = offset.toPx()
                        val gap = gap.toPx()
                        val totalWidth = size.width
                        val columnWidth =
                            (totalWidth - (2 * offset) - ((columnCount - 1) * gap)) / columnCount
                        val rectSize = Size(columnWidth, size.height)
                        var start = Offset(offset, 0f)
                        for (i in 0 until columnCount) {
                            drawRect(
                                color = color,
                                topLeft = start,
                                size = rectSize,
                                alpha = 0.3f
                            )
                            // Each next column starts one column width plus one gap further right,
                            // so the last column ends exactly at width minus offset.
                            start = start.copy(x = start.x + rectSize.width + gap)
                        }
                    }
                }
        }
    }

    Box(
        modifier = gridModifier,
        contentAlignment = Alignment.TopStart,
        content = {
            content()
        }
    )
}
