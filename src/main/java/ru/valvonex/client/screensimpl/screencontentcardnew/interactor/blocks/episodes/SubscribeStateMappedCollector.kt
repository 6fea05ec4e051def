/*
 * Maps each subscription flag into a new episodes block state: it picks the subscribe or
 * unsubscribe button and copies the cached state, carrying over index, loading and visibility. It
 * swaps in the button, stores the copy as the cached state and passes it downstream.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

internal class SubscribeStateMappedCollector<T>(
    private val downstream: FlowCollector<NewEpisodesBlockState>,
    @PublishedApi
    internal val interactor: NewEpisodesBlockInteractor
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Boolean value throws ClassCastException.
        val isSubscribed = value as Boolean
        val old = interactor.stateInteractor.getCacheState()
        // The season buttons interactor holds the resources the button titles come from.
        val strings = interactor.stateInteractor.buttonsStateInteractor.mResources
        val subscribeButton = if (isSubscribed) {
            ButtonItemStateFactory.unsubscribe(strings)
        } else {
            ButtonItemStateFactory.subscribe(strings)
        }
        val newState = old.copy() as BaseContentCardBlockState
        newState.index = old.index
        newState.isLoading = old.isLoading
        newState.isVisible = old.isVisible
        val episodesState = newState as NewEpisodesBlockState
        episodesState.subscribeButton = subscribeButton
        // Caching before emitting means the next flag starts from this state, so earlier changes
        // are kept.
        interactor.stateInteractor.cachedState = newState
        downstream.emit(episodesState)
    }
}
