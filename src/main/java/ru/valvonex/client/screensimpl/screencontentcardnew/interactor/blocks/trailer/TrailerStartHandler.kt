/*
 * Suspending handler that starts the trailer block. It queues the endNightmare player action on
 * the UI thread, starts the volume observer and the orientation helper, and attaches the player
 * events listener. It then pushes a first block state through updateState.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.utils.ThreadUtils

internal class TrailerStartHandler(public val trailerBlockInteractor: TrailerBlockInteractor) {
    suspend operator fun invoke(collector: FlowCollector<NewTrailerBlockState>) {
        // Only this action goes to the UI thread. The steps below run on the calling thread and
        // may finish before it runs.
        ThreadUtils.runOnUiThread(TrailerBlockInteractorRunnable(trailerBlockInteractor, 0))
        trailerBlockInteractor.volumeChangedObserver.start(true)
        trailerBlockInteractor.embeddedPlayerOrientationHelper.start()
        trailerBlockInteractor.embeddedPlayer.setPlayerEventsListener(trailerBlockInteractor.mOnPlayerEventsListener)
        val previewData: PreviewData? = trailerBlockInteractor.contentParamsHolder.mPreviewData
        // With preview data the background is shown and cached at once, otherwise a loading state is shown
        val state: NewTrailerBlockState
        if (previewData != null) {
            val stateInteractor: BaseStateBlockInteractor<*> = trailerBlockInteractor.stateInteractor
            state = NewTrailerBlockState()
            // Only the preview branch sets index and stores the state as cachedState. The loading
            // state keeps its defaults and is not cached.
            state.index = stateInteractor.contentParamsHolder.mCurrentPosition
            state.isVisible = true
            state.imageUrl = previewData.previewBackgroundUrl
            state.isVisible = true
            stateInteractor.cachedState = state
        } else {
            state = NewTrailerBlockState()
            state.isLoading = true
            state.isVisible = true
        }
        trailerBlockInteractor.updateState(state)
    }

}
