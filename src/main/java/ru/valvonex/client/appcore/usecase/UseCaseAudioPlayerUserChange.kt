/*
 * Resets the audio playback mediator whenever the signed-in user changes. Two coroutines run in a
 * worker scope from the alive runner. One follows the controller's user events and resets when the
 * user id differs from the previous one; the other resets on each USER_AUTH event from the app
 * state graph.
 */
package ru.valvonex.client.appcore.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.auth.UserController
import ru.valvonex.auth.events.UserExistsEvent
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator
import ru.valvonex.entity.AliveRunner

@Singleton
class UseCaseAudioPlayerUserChange @Inject constructor(aliveRunner: AliveRunner,
                                               appStatesGraph: AppStatesGraph,
                                               userController: UserController,
                                               mediator: AudioPlaybackDataMediator) :
    BaseUseCase() {

    init {
        aliveRunner.newAliveWorkerCoroutineScope().run {
            launch {
                // Only UserExistsEvent passes, and distinctUntilChangedBy compares ids, so a
                // switch to or from a null user also counts as a change. drop(1) skips the first
                // user seen so the initial value does not reset. For example, ids A, A, B yield
                // one reset, for B.
                userController.userEvents
                    .filter { it is UserExistsEvent }
                    .map { (it as UserExistsEvent).user }
                    .distinctUntilChangedBy { it?.id }
                    .drop(1)
                    .collect { mediator.reset() }
            }

            launch {
                // Also resets on every USER_AUTH event, even when the user's id is unchanged, so one
                // change can reset twice.
                appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_AUTH)
                    .asFlow()
                    .collect { mediator.reset() }
            }
        }
    }
}
