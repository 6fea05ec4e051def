/*
 * Fills a UiKitGridScope with fixed-height colored boxes and gives each a cell through the scope's
 * column, row, span and gravity modifiers. Those calls only set parent data, so where and how wide
 * each box ends up depends on the grid layout that reads it.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** Sample grid content showing cell placement, spans and gravity. */
@Composable
internal fun DsKitGridContent(scope: UiKitGridScope) {
    // The scope's modifiers are member extensions, so they resolve only inside this receiver
    // block.
    with(scope) {
        // Row 1, column 1, with the default span of 1 and FILL gravity. Padding comes before
        // height, so the box takes 66 dp vertically while only the inner 50 dp is painted.
        Box(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .height(50.dp)
                .column(1)
                .row(1)
                .background(color = Color(0xFFBD3AD3), RectangleShape)
        )
        // Sits directly beneath the first box: same column, row 2, default gravity.
        Box(
            modifier = Modifier
                .height(50.dp)
                .column(1)
                .row(row = 2)
                .background(color = Color(0xFFB285B9), RectangleShape)
        )
        // A fixed 50 dp width with START gravity, in contrast to the FILL boxes around it.
        Box(
            modifier = Modifier
                .height(50.dp)
                .width(50.dp)
                .gravity(UiKitGridGravity.START)
                .column(3)
                .row(2)
                .background(color = Color(0xFF610F6F), RectangleShape)
        )
        // Starts at column 2 and spans four, which is columns 2 to 5 if the span counts cells from
        // the start. The padding follows the fixed height, so the 2 dp bottom gap sits inside the
        // 50 dp and leaves 48 dp painted.
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(bottom = 2.dp)
                .gravity(UiKitGridGravity.START)
                .column(2)
                .columnSpan(4)
                .row(3)
                .background(color = Color(0xFFFFC107), RectangleShape)
        )
        // Row 4 holds eight one-span boxes, one for each of columns 1 to 8. columnSpan(1) matches
        // UiKitGridPosition's default value.
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(1)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFD1AD41), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(2)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFD1AD41), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(3)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFD1AD41), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(4)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFCCAB47), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(5)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFD1B86D), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(6)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFBDAD7D), RectangleShape)
        )
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(7)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFFBBB297), RectangleShape)
        )
        // The last box in row 4 sits in column 8, the highest column used here.
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .gravity(UiKitGridGravity.START)
                .column(8)
                .columnSpan(1)
                .row(4)
                .background(color = Color(0xFF81BB84), RectangleShape)
        )
    }
}
