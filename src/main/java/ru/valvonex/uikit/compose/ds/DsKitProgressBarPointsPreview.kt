/*
 * Previews one left-to-right Kuzig bar in the Hube style, the combination for which
 * DsKitProgressBar draws markers, so the titre and ad points are visible.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
@Preview
@Suppress("UNUSED")
private fun DsKitProgressBarPointsPreview() {
    Row(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val modifier = Modifier
            .padding(end = 16.dp)
            .width(300.dp)
        val direction = DsProgressBar.Direction.LeftToRight
        val style = DsProgressBar.Style.Hube
        val size = DsProgressBar.Size.Kuzig
        // Arguments are positional: value 0.6, hover 0.8, buffer 0.73, rounding on, a titre point
        // at 0.94 and ad points at 0.88 and 0.75. On the 300dp bar, the titre point's left edge
        // lands about 282dp in.
        DsKitProgressBar(
            0.6f,
            "",
            modifier,
            0.8f,
            0.73f,
            true,
            0.94f,
            ImmutableArray(arrayOf(0.88f, 0.75f)),
            direction,
            size,
            style,
        )
    }
}
