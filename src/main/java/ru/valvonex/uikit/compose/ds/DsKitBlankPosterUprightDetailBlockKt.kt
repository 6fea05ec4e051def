/*
 * Draws a loading skeleton for an upright poster card: a poster-shaped stub followed by up to
 * three optional bar stubs for title, extra and meta text. One set of generated size and style
 * parameters is chosen by screen width. Every stub takes its shape, style and rounding from that
 * set, and each gets the same blink flag.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightDetailBlock
import ru.valvonex.uikit.compose.percentageWidth
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Blank placeholder for an upright poster with optional title, extra and meta stubs below it.
 *
 * Wide parameters are used from a screen width of 600 dp, narrow ones otherwise.
 */
@Composable
fun DsKitBlankPosterUprightDetailBlock(
    itemWidth: Dp,
    testTag: String,
    modifier: Modifier = Modifier,
    stubHasBlinkAnimation: Boolean = true,
    hasTitle: Boolean = true,
    hasExtra: Boolean = true,
    hasMeta: Boolean = true,
    screenWidth: Dp = screenWidthDp(),
) {
    // The boundary is inclusive, so a screenWidth of exactly 600 dp takes the wide set and 599 dp
    // takes the narrow one. Passing screenWidth explicitly overrides screenWidthDp() and forces a
    // variant.
    val params = if (screenWidth >= 600.dp) {
        DsBlankPosterUprightDetailBlock.wide
    } else {
        DsBlankPosterUprightDetailBlock.narrow
    }

    // Captured once and shared by the three percentage-width bars below.
    val density = LocalDensity.current
    // The column is pinned to itemWidth. Since matchHeightConstraintsFirst is false, the poster
    // stub takes its height from that width, so a 300 dp item with a ratio of 0.5 gives a 600 dp
    // poster. Only the poster carries the testTag.
    Column(
        modifier = modifier.width(itemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Poster placeholder
        DsKitStub(
            "",
            modifier = Modifier
                .width(itemWidth)
                .aspectRatio(ratio = params.posterAspectRatio, matchHeightConstraintsFirst = false)
                .testTag(tag = testTag),
            styleData = params.posterStyleData,
            roundingModeData = params.posterRoundingModeData,
            hasBlinkAnimation = stubHasBlinkAnimation,
            isVisible = true,
        )

        // The top offset comes before the fixed height, so it adds a gap above the bar rather than
        // being taken from the bar's height. Hiding a bar also removes its gap.
        if (hasTitle) {
            DsKitStub(
                "",
                modifier = Modifier
                    .percentageWidth(density = density, width = itemWidth, percent = params.titleWidthPercentage)
                    .padding(top = params.textSectionOffsetTop)
                    .height(height = params.titleHeight),
                styleData = params.titleStyleData,
                roundingModeData = params.titleRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isVisible = true,
            )
        }

        // Uses the same layout as the title bar with its own parameters. Its offset is measured
        // from whichever stub sits above it, so it moves up when the title is hidden.
        if (hasExtra) {
            DsKitStub(
                "",
                modifier = Modifier
                    .percentageWidth(density = density, width = itemWidth, percent = params.extraWidthPercentage)
                    .padding(top = params.extraOffsetTop)
                    .height(height = params.extraHeight),
                styleData = params.extraStyleData,
                roundingModeData = params.extraRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isVisible = true,
            )
        }

        if (hasMeta) {
            DsKitStub(
                "",
                modifier = Modifier
                    .percentageWidth(density = density, width = itemWidth, percent = params.metaBlockWidthPercentage)
                    .padding(top = params.metaBlockOffsetTop)
                    .height(height = params.metaBlockHeight),
                styleData = params.metaBlockStyleData,
                roundingModeData = params.metaBlockRoundingModeData,
                hasBlinkAnimation = stubHasBlinkAnimation,
                isVisible = true,
            )
        }
    }
}

/**
 * The preview leaves screenWidth at its default, so the variant shown depends on the preview
 * device's width.
 */
@Preview
@Composable
private fun DsKitBlankPosterUprightDetailBlockSinglePreview() {
    Box(contentAlignment = Alignment.Center) {
        DsKitBlankPosterUprightDetailBlock(
            itemWidth = 300.dp,
            testTag = "",
        )
    }
}
