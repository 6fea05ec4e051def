/*
 * Turns card list contents into recommendation item states, one per content in the same order,
 * each with a paid footer that depends on the default subscription flag.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.client.screens.factory.CollectionItemStateFactory
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.tools.StringResourceWrapper

object ContentRecommendationsStateFactory {

    @JvmStatic
    fun create(
        contents: Array<CardlistContent>,
        hasDefaultSubscription: Boolean,
        stringResourceWrapper: StringResourceWrapper,
    ): ContentRecommendationsState {
        val state = ContentRecommendationsState()

        state.recommendations = Array(contents.size) {
            CollectionItemStateFactory.createWithPaidFooter(contents[it], hasDefaultSubscription, stringResourceWrapper)
        }
        // An empty input gives an empty array and a hidden section.
        state.isVisible  = state.recommendations.isNotEmpty()

        return state
    }
}
