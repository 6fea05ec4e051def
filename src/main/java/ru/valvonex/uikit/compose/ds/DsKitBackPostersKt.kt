/*
 * Draws a backdrop of two stacked bars with rounded top corners. Their sizes, insets and colors
 * come from a narrow or a wide config, chosen by screen width. A Column places a strip of the
 * second poster above the full-height first poster, so the second appears to stick out from behind
 * the first.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBackPosters
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * The testTag goes on the Column itself. screenWidth can be passed in to force a layout instead of
 * reading the current screen width.
 */
@Composable
fun DsKitBackPosters(
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // 599.dp picks narrow; 600.dp and anything wider picks wide.
    val config = if (screenWidth < 600.dp) {
        DsBackPosters.narrow
    } else {
        DsBackPosters.wide
    }
    // Children stack top to bottom, so the protruding strip must come first to sit above the first
    // poster.
    Column(
        modifier = modifier.testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // part of the second poster that sticks out above the first one
        Spacer(
            Modifier
                .padding(horizontal = config.secondItemOffsetX)
                .height(config.secondItemHeight - config.firstItemHeight)
                .fillMaxWidth(1f)
                .background(
                    config.secondItemFillColor,
                    RoundedCornerShape(
                        topStart = config.secondItemRoundingTopLeft,
                        topEnd = config.secondItemRoundingTopRight,
                    ),
                )
        )

        // With the strip above it, the column's total height equals secondItemHeight, e.g. 8.dp +
        // 32.dp = 40.dp, because the padding is horizontal only.
        Spacer(
            Modifier
                .padding(horizontal = config.firstItemOffsetX)
                .height(config.firstItemHeight)
                .fillMaxWidth(1f)
                .background(
                    config.firstItemFillColor,
                    RoundedCornerShape(
                        topStart = config.firstItemRoundingTopLeft,
                        topEnd = config.firstItemRoundingTopRight,
                    ),
                )
        )
    }
}

@Preview
@Composable
private fun DsKitBackPostersPreview() {
    // The 300.dp width limits only the Column; the config is still picked from screenWidthDp(),
    // not from this width.
    DsKitBackPosters("", Modifier.width(300.dp))
}
