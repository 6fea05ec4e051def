/*
 * Loads trailer data for a content card and maps it to a poster state. requestState also records
 * whether a background video exists, fires a paused or idle player state and notifies the rocket
 * interactor. requestStubData does only the load and the mapping. The TrailerExpanded handler
 * checks the recorded flag and opens the trailers screen with the data interactor's latest cached
 * item, a cache that onLeave clears.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerExpanded
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState
import ru.valvonex.models.screen.state.contentcard.TrailerPlayerState
import ru.valvonex.pages.interactor.TrailerDataInteractor

@BasePresenterScope
class StubTrailerBlockInteractor @Inject constructor(
    private val dataInteractor: TrailerDataInteractor,
    private val stateInteractor: TrailerStateInteractor,
    private val navigationInteractor: TrailersNavigationInteractor,
    private val rocketInteractor: TrailerRocketInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<TrailerBlockState>(contentParamsHolder) {

    /**
     * Written in the load pipeline and read by the event flow, hence volatile; it starts true, so
     * an expand event before any load still opens trailers.
     */
    @Volatile
    private var hasTrailer = true

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(collector.ofType<TrailerExpanded>().onEach { if (hasTrailer) showTrailers() })
    }

    override fun onLeave() {
        super.onLeave()
        dataInteractor.cache.clear()
    }

    override fun clearData() {

    }

    /**
     * Order matters: hasTrailer is set before the player state is built, so PAUSED or IDLE
     * reflects this load; a null or empty background_video gives IDLE.
     */
    override fun requestState(params: ContentParams): Observable<*> {
        return dataInteractor.load(params)
                .delay(BUFFERING_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { hasTrailer = !it.background_video.isNullOrEmpty() }
                .map { stateInteractor.createTrailerPosterState(params, it, mContentParamsHolder.mPreviewData) }
                .doOnNext {
                    val state = TrailerPlayerState().apply {
                        // Hashing the current content params ties this player state to the content
                        // being shown.
                        uniqueId = this@StubTrailerBlockInteractor.contentParams.hashCode()
                        state = if (hasTrailer) TrailerPlayerState.State.PAUSED else TrailerPlayerState.State.IDLE
                    }
                    fireState(state)
                }
                .doOnNext {
                    rocketInteractor.onBlockSection()
                }
    }

    override fun requestStubData(params: ContentParams): Observable<*> {
        return dataInteractor.load(params)
                .delay(BUFFERING_TIME, TimeUnit.MILLISECONDS)
                .map { stateInteractor.createTrailerPosterState(params, it, mContentParamsHolder.mPreviewData) }
    }

    private fun showTrailers() {
        // Navigation is posted to the UI thread with the most recent cached trailer data.
        runOnUiThread {
            navigationInteractor.showTrailers(contentParams, dataInteractor.cache.latestOrNull)
        }
    }

    companion object {
        /**
         * Delay in milliseconds applied to each load before it is mapped to state.
         */
        private const val BUFFERING_TIME = 100L
    }
}
