/*
 * Preview that places a 56 dp CircularTvProgressBar in the top-start corner of a full-size box
 * filled with the banner background colour, so the transparent start of its gradient shows against
 * that colour.
 */
package ru.valvonex.uikit.compose.custom

import ru.valvonex.uikit.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun CircularTvProgressBarPreview() {
    // The RectangleShape background is applied before fillMaxSize, and it still covers the whole
    // filled area.
    Box(
        Modifier
            .background(colorResource(R.color.banner_background), RectangleShape)
            .fillMaxSize(),
        Alignment.TopStart
    ) { CircularTvProgressBar(size = 56.dp) }
}
