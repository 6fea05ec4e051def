/*
 * Draws a fixed-size column of progress bars, one per entry in values, as a rating graph. Screen
 * width picks the wide or narrow size set, which supplies the column size, the gap between bars,
 * and each bar's size, rounding and direction. In empty mode every bar shows the size set's
 * placeholder fill instead of its own value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsRatingGraph
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitRatingGraph(
    values: ImmutableArray<Float>,
    testTag: String,
    modifier: Modifier = Modifier,
    styleIn: DsRatingGraph.Style.BaseStyle = DsRatingGraph.Style.Tiaffal,
    overrodeProgressBarStyle: DsProgressBar.Style.BaseStyle? = null,
    isEmpty: Boolean = false,
) {
    val screenWidth = screenWidthDp()
    // Widths of 600 dp and above use the wide set, so exactly 600 dp counts as wide.
    val graphableSize = if (screenWidth >= 600.dp) DsRatingGraph.wide else DsRatingGraph.narrow

    val progress = "ProgressBar_"
    // Resolved once and shared by all bars: an explicit override wins, otherwise the graph style
    // is asked for its "empty" or "filled" entry, and Bunbu applies only when that lookup yields
    // null.
    val progressBarStyleOrDefault =
        overrodeProgressBarStyle
            ?: styleIn.progressBarStyleDataByState(
                if (isEmpty) "empty" else "filled"
            )
            ?: DsProgressBar.Style.Bunbu

    Column(
        modifier = modifier
            .size(graphableSize.width, graphableSize.height)
            .testTag(testTag),
        verticalArrangement = Arrangement.spacedBy(graphableSize.progressBarGapY),
        horizontalAlignment = Alignment.Start,
    ) {
        values.forEachIndexed { index, progressItem ->
            var progressValue = progressItem
            if (isEmpty) {
                // Converts the percentage to the 0..1 fraction passed to the bar and ignores the
                // incoming value, so a percentage of 20 becomes 0.2.
                progressValue = graphableSize.emptyProgressBarValuePercentage / 100.0f
            }

            // The index prefix keeps each bar's tag distinct, so index 2 with tag "Graph" gives
            // "2GraphProgressBar_".
            DsKitProgressBar(
                progressValue,
                "${index}${testTag}$progress",
                Modifier
                    .size(
                        graphableSize.progressBarWidth,
                        graphableSize.progressBarHeight,
                    ),
                0.0f,
                isRoundingEnabledIn = graphableSize.progressBarIsRoundingEnabled,
                directionIn = graphableSize.progressBarDirectionData,
                sizeIn = graphableSize.progressBarSizeData,
                styleIn = progressBarStyleOrDefault
            )
        }
    }
}

@Composable
private fun DsKitRatingGraphPreview() {
    DsKitRatingGraph(
        values = ImmutableArray(arrayOf(0.58f, 0.39f, 0.88f, 0.71f)),
        testTag = "PreviewRatingGraph",
        styleIn = DsRatingGraph.Style.Tiaffal,
        isEmpty = false,
    )
}

@Composable
private fun DsKitRatingGraph2Preview() {
    DsKitRatingGraph(
        values = ImmutableArray(arrayOf(0.0f, 0.0f, 0.0f, 0.0f)),
        testTag = "PreviewRatingGraph",
        styleIn = DsRatingGraph.Style.Nezarr,
        isEmpty = true,
    )
}
