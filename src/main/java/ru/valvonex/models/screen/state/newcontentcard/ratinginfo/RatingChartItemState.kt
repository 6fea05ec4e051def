/*
 * One row of a rating chart: a title and an integer score, defaulting to empty and zero.
 */
package ru.valvonex.models.screen.state.newcontentcard.ratinginfo

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class RatingChartItemState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var score: Int = 0
}
