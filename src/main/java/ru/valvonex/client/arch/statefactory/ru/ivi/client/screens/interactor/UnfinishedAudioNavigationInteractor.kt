/*
 * Decides where tapping an unfinished audio item leads. It loads the item's buttons from
 * HomerRepository, then either fires a subscription-payment action event or opens the audio player
 * at the saved watch time. Each call cancels the previous call's job before launching, so a stale
 * request does not navigate. If loading the buttons throws, the player opens directly.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.NavigationContext
import ru.valvonex.entity.AliveRunner
import ru.valvonex.modelrepository.flow.HomerRepository
import ru.valvonex.models.Action
import ru.valvonex.models.content.AudioUnfinishedContent
import ru.valvonex.models.screen.initdata.AudioPlayerInitData

@BasePresenterScope
class UnfinishedAudioNavigationInteractor @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    private val homerRepository: HomerRepository,
    aliveRunner: AliveRunner,
) {
    /**
     * Holds the latest request so that the next call can cancel it.
     */
    private var job: Job? = null
    /**
     * Launched work runs on IO in a scope whose lifetime AliveRunner controls.
     */
    private val scope = aliveRunner.newAliveIOCoroutineScope()

    fun doBusinessLogic(content: AudioUnfinishedContent) {
        // Cancels first, so that an older request cannot navigate after a newer tap.
        job?.cancel()
        job = scope.launch {
            homerRepository.getButtonsV2(content.compilationId, content.season).catch {
                // Buttons could not be loaded: open the player directly
                if (isActive) {
                    navigator.showAudioPlayer(
                        AudioPlayerInitData(
                            content.compilationId,
                            content.episodeId,
                            content.watchTime,
                            content.title
                        )
                    )
                }
            }.collect {
                // Runs for every emitted value, so each emission may navigate. A missing first
                // button leads to the player, and a missing second button counts as not
                // MOVIE_OPEN.
                val firstAction = it.mainFirstButton?.action
                val secondAction = it.mainSecondButton?.action
                // Skips navigation once a newer call has cancelled this job.
                if (isActive) {
                    // For example, a first button of USER_SUBSCRIPTION with no second button sends
                    // the payment event. The same first button with a second button of MOVIE_OPEN
                    // opens the player instead.
                    if ((firstAction?.action == Action.USER_SUBSCRIPTION) && (secondAction?.action != Action.MOVIE_OPEN)) {
                        val event = MapiActionEventData(
                            firstAction.action,
                            firstAction.params,
                            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_UNFINISHED_AUDIO_CONTENT
                        )
                        appStatesGraph.notifyEvent(MapiActionEvent(event))
                    } else {
                        navigator.showAudioPlayer(
                            AudioPlayerInitData(
                                content.compilationId,
                                content.episodeId,
                                content.watchTime,
                                content.title
                            )
                        )
                    }
                }
            }
        }
    }
}
