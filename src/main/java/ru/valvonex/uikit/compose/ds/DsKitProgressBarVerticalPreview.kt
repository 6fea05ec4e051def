/*
 * Previews the Elbu style at the Wisarg size in both orientations side by side: a 200dp-wide
 * left-to-right bar and a 200dp-tall bottom-to-top bar. Both have rounding on and no markers.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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

@Composable
@Preview
@Suppress("UNUSED")
private fun DsKitProgressBarVerticalPreview() {
    Row(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding precedes width, so the 16dp gap lies outside the 200dp bar. Centring vertically
        // lines up the thin horizontal bar with the middle of the tall vertical one.
        val modifier = Modifier
            .padding(end = 16.dp)
            .width(200.dp)
            .align(Alignment.CenterVertically)
        val direction = DsProgressBar.Direction.LeftToRight
        val style = DsProgressBar.Style.Elbu
        val size = DsProgressBar.Size.Wisarg
        DsKitProgressBar(
            0.6f,
            "",
            modifier,
            0.8f,
            0.73f,
            true,
            null,
            null,
            direction,
            size,
            style,
        )
        // Only the height is set, because DsKitProgressBar forces the width to the size's
        // thickness for vertical directions. The value bar then covers 0.6 of the 200dp, aligned
        // by the BottomToTop gravity.
        val modifierVertical = Modifier
            .height(200.dp)
        DsKitProgressBar(
            0.6f,
            "",
            modifierVertical,
            0.8f,
            0.73f,
            true,
            null,
            null,
            DsProgressBar.Direction.BottomToTop,
            size,
            style,
        )
    }
}
