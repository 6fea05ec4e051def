/*
 * Holds a section item's rating data: a visibility flag that starts as false, an optional
 * RatingInfo, and a displayed score that starts at 0f.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Immutable
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class MetaRatingItemState : SectionItemScreenState() {
    @Value
    var isRatingChartVisible: Boolean = false

    @Value
    var rating: RatingInfo? = null

    @Value
    var ratingScoreToShow: Float = 0f
}
