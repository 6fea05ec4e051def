/*
 * Supplies Compose previews with one sample set of four rating chart items, each a caption paired
 * with a score.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class RatingChartPreviewParameterProvider: PreviewParameterProvider<Array<DsKitRatingChartItem>> {
    /**
     * The outer array holds a single parameter set, so a preview using this provider renders once.
     */
    override val values: Sequence<Array<DsKitRatingChartItem>> =
        arrayOf(
            arrayOf(
                DsKitRatingChartItem("Режиссура", 80),
                DsKitRatingChartItem("Сюжет", 90),
                DsKitRatingChartItem("Зрелищность", 85),
                DsKitRatingChartItem("Актеры", 75)
            )
        ).asSequence()
}
