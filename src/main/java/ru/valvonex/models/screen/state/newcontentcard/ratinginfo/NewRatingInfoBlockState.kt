/*
 * Holds the rating-and-attributes block of the content card: a rating value with extra text and an
 * accent flag, titles for a text block and a button, and arrays of chart rows and attribute items.
 */
package ru.valvonex.models.screen.state.newcontentcard.ratinginfo

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.processor.Value

@Immutable
class NewRatingInfoBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.RATING_INFO
    override val recomposeKey: String = "RatingInfo"

    @Value
    var ratingIsAccent: Boolean = false

    @Value
    var ratingValue: String = ""

    @Value
    var ratingExtra: String = ""

    @Value
    var ratingTextBlockTitle: String = ""

    @Value
    var ratingButtonTitle: String = ""

    /**
     * Each entry pairs a title with an integer score; the array is empty by default.
     */
    @Value
    var ratingChartItems: Array<RatingChartItemState> = arrayOf()

    @Value
    var attributeItems: Array<AttributeItemState> = arrayOf()
}
