package ru.valvonex.client.screensimpl.factory

import ru.valvonex.models.screen.state.RecommendationRateScreenState

/**
 * Builds the rating popup's state from its title, the rating labels and the index of the
 * preselected label.
 */
object RecommendationRateStateFactory {
    @JvmStatic
    fun create(title: String?, rating: Array<String>, selectedRating: Int): RecommendationRateScreenState =
            RecommendationRateScreenState().apply {
                this.title = title
                this.rating = rating
                this.selectedRating = selectedRating
            }
}
