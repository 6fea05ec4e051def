/*
 * Draws a vertical list of rating rows, each a caption followed by a progress bar. All sizes,
 * offsets, typography, colours and bar styling come from a DsRatingChart spec. The spec is chosen
 * once from the screen width, and every row reads that same spec, so the whole chart resizes
 * together. Each item gives its progress as a whole-number percentage, which is scaled to a
 * fraction for the bar.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsRatingChart
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitRatingChart(
    items: Array<DsKitRatingChartItem>,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // wide layout from 600dp screen width on
    val narrow: DsRatingChart.Narrow = when {
        // Only widths strictly below 600.dp pick the narrow spec, so 599.dp stays narrow and
        // exactly 600.dp goes wide; the variable keeps the name narrow even when it holds the wide
        // spec.
        screenWidth < 600.dp -> DsRatingChart.narrow
        else -> DsRatingChart.wide
    }
    // The column has a fixed width from the spec and puts itemGapY between rows; an empty array
    // still gives a column of that width, but with no rows.
    Column(
        modifier = modifier
            .width(width = narrow.width)
            .testTag(testTag),
        verticalArrangement = Arrangement.spacedBy(narrow.itemGapY),
        horizontalAlignment = Alignment.Start,
    ) {
        for (item: DsKitRatingChartItem in items) {
            Row(
                modifier = Modifier.size(
                    width = narrow.itemWidth,
                    height = narrow.itemHeight,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Every row gives its caption and its bar the same test tags, so these tags alone
                // do not tell rows apart.
                DsKitTextView(
                    typo = narrow.captionTypo,
                    textColor = narrow.captionTextColor,
                    testTag = "RatingChartText",
                    modifier = Modifier
                        .padding(
                            top = narrow.captionOffsetTop,
                            end = narrow.captionOffsetRight,
                        )
                        .size(
                            width = narrow.captionWidth,
                            height = narrow.captionHeight,
                        ),
                    text = item.caption,
                    isSingleLine = narrow.captionLineCount == 1,
                )
                // Progress is divided by 100, so 66 becomes 0.66 and 100 becomes 1.0; values
                // outside 0..100 are passed on unchanged.
                DsKitProgressBar(
                    valueProgress = item.progress.toFloat() / 100f,
                    testTag = "RatingChartProgress",
                    modifier = Modifier
                        .padding(top = narrow.progressBarOffsetTop)
                        .size(
                            width = narrow.progressBarWidth,
                            height = narrow.progressBarHeight,
                        ),
                    isRoundingEnabled = narrow.progressBarIsRoundingEnabled,
                    sizeIn = narrow.progressBarSizeData,
                    styleIn = narrow.progressBarStyleData,
                    direction = narrow.progressBarDirectionData,
                )
            }
        }
    }
}
