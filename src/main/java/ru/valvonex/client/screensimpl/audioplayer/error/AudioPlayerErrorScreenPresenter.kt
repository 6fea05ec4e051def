/*
 * Runs the audio player error popup. On init it publishes a fixed try-again state built from
 * string resources. It then turns screen events into a screen result, a back Rocket event and
 * closing the current screen. Back, modal dismiss and close-button events all end the same way,
 * under the close result key. A retry event first reports a click through the interactor's Rocket
 * and then sets the retry key with the error type.
 */
package ru.valvonex.client.screensimpl.audioplayer.error

import ru.valvonex.client.R

import jakarta.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.modal.ModalDismissEvent
import ru.valvonex.client.screensimpl.audioplayer.RetryAudioErrorEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.AudioPlayerErrorInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AudioPlayerErrorScreenPresenter @Inject constructor(
    private val screenRocketInteractor: AudioPlayerErrorRocketInteractor,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val navigator: Navigator,
) : BaseCoroutineScreenPresenter<AudioPlayerErrorInitData>(
    screenResultProvider,
    screenRocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    /**
     * The state never depends on init data; the title, subtitle and button text come only from
     * string resources.
     */
    override fun onInited() {
        fireState(
            AudioPlayerErrorScreenState(
                title = strings.getString(R.string.audio_player_error_try_again_title),
                subtitle = strings.getString(R.string.audio_player_error_try_again_subtitle),
                buttonText = strings.getString(R.string.audio_player_error_try_again_button)
            )
        )
    }

    override fun onEnter() {}

    override fun onLeave() {}

    /**
     * Each returned flow handles one event type, and every branch follows the same order: set the
     * result, send the back Rocket event, then close the current screen.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<out Flow<*>> {
        return arrayOf(
            collector.ofType<BackEvent>()
                .onEach {
                    // Any() carries no data; only the close key tells the receiver that the popup
                    // was dismissed instead of retried.
                    setResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_CLOSE, Any())
                    screenRocketInteractor.sendBackRocketEvent()
                    navigator.closeCurrent()
                },

            collector.ofType<ModalDismissEvent>()
                .onEach {
                    setResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_CLOSE, Any())
                    screenRocketInteractor.sendBackRocketEvent()
                    navigator.closeCurrent()
                },

            collector.ofType<CloseButtonClickEvent>()
                .onEach {
                    setResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_CLOSE, Any())
                    screenRocketInteractor.sendBackRocketEvent()
                    navigator.closeCurrent()
                },

            collector.ofType<RetryAudioErrorEvent>()
                .onEach {
                    // Report the retry click, then close with the error type as result
                    val text = strings.getString(R.string.audio_player_error_try_again_title)
                    // The clicked element takes its content and compilation ids from the
                    // interactor's init data, which match the ids on the section and parent
                    // elements passed after it.
                    val rocketInitData = screenRocketInteractor.initData
                    screenRocketInteractor.rocket.click(
                        RocketUiFactory.create(
                            "primary_button",
                            text,
                            "try_again",
                            null,
                            null,
                            rocketInitData.contentId,
                            rocketInitData.compilationId,
                        ),
                        screenRocketInteractor.provideRocketDetails(),
                        screenRocketInteractor.provideRocketSection(),
                        *screenRocketInteractor.provideRocketSectionNestedParents()
                    )
                    // Unlike the close branches, this result carries initData.errorType instead of
                    // a placeholder value.
                    setResult(ScreenResultKeys.AUDIO_PLAYER_ERROR_SCREEN_RETRY, initData.errorType)
                    // A back Rocket event is still sent after the click, so a retry emits both a
                    // click and a back event.
                    screenRocketInteractor.sendBackRocketEvent()
                    navigator.closeCurrent()
                }
        )
    }

    /**
     * Returns true for every back press.
     */
    override fun consumeBackPress(): Boolean = true
}
