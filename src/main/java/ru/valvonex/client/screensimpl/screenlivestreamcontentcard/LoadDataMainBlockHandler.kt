/*
 * Turns a successful main block result into the screen's state stream. First it stores the
 * broadcast start time and stream on the player interactor and fires the broadcast and timer
 * states. Then it merges the main state with the watch-also, broadcasts, other broadcasts,
 * episodes and remind-button flows into one flow, whose errors go to LoadDataErrorHandler.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.models.screen.state.livestream.LiveStreamTimerState
import ru.valvonex.utils.DateUtils

//it handle the call to the use cases in case the main block interactor is successful
internal class LoadDataMainBlockHandler(
    private val screenPresenter: LiveStreamContentCardScreenPresenter
) {

    suspend operator fun invoke(result: LiveStreamContentCardMainBlockInteractor.MainBlockResult): Flow<ScreenState> {
        // Время начала трансляции в секундах (0, если дату не удалось разобрать)
        val startTimeStr = result.broadcastInfo.broadcast_start_time
        // A null start time is passed to the parser as an empty string, and whenever parsing
        // yields null the stored start time falls back to 0.
        val startTimeSeconds = with(screenPresenter.liveStreamPlayerInteractor) {
            val date = DateUtils.parseClientDate(startTimeStr ?: "")
            date?.toInstant()?.epochSecond ?: 0L
        }
        
        screenPresenter.liveStreamPlayerInteractor.broadcastStartTimeSeconds = startTimeSeconds

        screenPresenter.liveStreamPlayerInteractor.updateBroadcastStream(result.broadcastInfo)
        screenPresenter.fireState(
            BroadcastState(
                result.broadcastInfo.videostream_status,
                result.broadcastInfo.status
            ),
            BroadcastState::class.java
        )
        // The timer uses the main block interactor's broadcastStartTime, not the seconds value
        // computed above, and formats 0 when that value is null.
        screenPresenter.fireState(
            LiveStreamTimerState(
                screenPresenter.mainBlockInteractor.formatDayHourTime(
                    screenPresenter.mainBlockInteractor.broadcastStartTime ?: 0L
                )
            ),
            LiveStreamTimerState::class.java
        )
        screenPresenter.handleTimerBroadcast()
        // flattenMerge collects all seven inner flows concurrently, so their states can arrive in
        // any order and result.state is not sure to come first. catch sits after the merge, so an
        // error from any inner flow ends the whole merged stream once LoadDataErrorHandler has
        // handled it.
        return flowOf(
            flowOf(result.state),
            screenPresenter.watchAlsoBlockInteractor.getWatchAlsoBlock(
                result.broadcastInfo.compilationId,
                result.state.titleText
            ),
            screenPresenter.broadcastBlockInteractor.getBroadcasts(
                result.broadcastInfo.id,
                result.broadcastInfo.compilationId,
                result.translator
            ),
            screenPresenter.broadcastBlockInteractor.getOtherBroadcasts(result.broadcastInfo.id),
            // проверка: если сезоны уже загружены - показать текущий сезон, иначе requestState
            if (!screenPresenter.episodesBlockInteractor.episodesBlockModel?.seasons.isNullOrEmpty()) {
                // Reuses the loaded model's current season, or index 0 if the model became null.
                screenPresenter.episodesBlockInteractor.seasonCLickEventIndependent(
                    screenPresenter.episodesBlockInteractor.episodesBlockModel?.currentSeasonIndex() ?: 0
                )
            } else {
                screenPresenter.episodesBlockInteractor.requestState(
                    result.broadcastInfo.compilationId,
                    result.broadcastInfo.contentId,
                    result.content
                )
            },
            RemindButtonStateFlow(
                screenPresenter.subscribeDataInteractor.fireObservable(screenPresenter.contentParamsHolder.contentParams, true)
                    .asFlow()
                    .map { it as Boolean },
                screenPresenter
            )
        ).flattenMerge().catch { throwable ->
            LoadDataErrorHandler(screenPresenter).handle(throwable)
        }
    }
}
