package ru.valvonex.client.screensimpl.screenlivesearch.factory

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchHorizontalItemStateFactory as ItemStateFactory

object LiveSearchHorizontalItemStateFactory {

    /** One card per live search result, in the results' order, each built by the item factory. */
    fun createLiveSearchHorizontalState(
        results: Array<LightAutoComplete>,
        strings: StringResourceWrapper,
        subscriptionController: SubscriptionController,
        timeProvider: TimeProvider,
    ): LiveSearchHorizontalState =
        LiveSearchHorizontalState().apply {
            items = results.map { ItemStateFactory.createItem(it, subscriptionController, strings, timeProvider) }
                .toTypedArray()
        }

    /**
     * The loading card put after the live search results while more pages can come; its id -1
     * stays apart from the results' hash ids, as the vibe search loader's does.
     */
    fun createPreloadingState(): LiveSearchHorizontalItemState =
        LiveSearchHorizontalItemState().apply {
            id = -1
            isPreloading = true
        }
}
