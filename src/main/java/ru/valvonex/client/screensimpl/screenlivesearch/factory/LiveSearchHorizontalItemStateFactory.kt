package ru.valvonex.client.screensimpl.screenlivesearch.factory

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState

object LiveSearchHorizontalItemStateFactory {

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
