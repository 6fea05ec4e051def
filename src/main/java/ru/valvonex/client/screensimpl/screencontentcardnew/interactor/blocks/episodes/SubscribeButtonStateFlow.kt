/*
 * Maps each upstream Boolean to a new episodes block state: copies the cached state, keeps its
 * index, loading and visibility flags, sets the subscribe button, stores the result back as the
 * cache and emits it. Each collect re-collects the upstream flow.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

/**
 * Form state with corresponding Subscribe button state
 *
 * */
internal class SubscribeButtonStateFlow(
    private val flow: Flow<Boolean>,
    private val interactor: NewEpisodesBlockInteractor,
) : Flow<NewEpisodesBlockState> {

    override suspend fun collect(collector: FlowCollector<NewEpisodesBlockState>) {
        flow.collect {
            val newState = with(interactor.stateInteractor) {
                val previousState = getCacheState()
                (previousState.copy() as NewEpisodesBlockState).apply {
                    index = previousState.index
                    isLoading = previousState.isLoading
                    isVisible = previousState.isVisible
                    // True gives the unsubscribe button, false the subscribe button, both built
                    // with the shared resources.
                    subscribeButton = if (it) {
                        ButtonItemStateFactory.unsubscribe(buttonsStateInteractor.mResources)
                    } else {
                        ButtonItemStateFactory.subscribe(buttonsStateInteractor.mResources)
                    }
                }.also {
                    // Cached before emitting, so the next value starts from this state.
                    cachedState = it
                }
            }

            collector.emit(newState)
        }
    }
}
