/*
 * Reacts to each message the TV sends over cast. A ready TV gets the stored cross-platform token
 * for easy auth. Leaving the code screen logs a Rocket error and fires a state event. Any other
 * message logs the auth or success section and fires a connected event. tvReady is checked before
 * leftCodeScreen, and authNeeded is read only when both are false.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.cast.CastMessageFromTv
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class CastMessageFromTvConsumer<T>(
    private val chatContextData: ChatContextData,
    private val provider: ChatMobileToTvScreenEventsProvider,
    private val presenter: ChatPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws ClassCastException for any element that is not a CastMessageFromTv.
        t as CastMessageFromTv
        if (t.tvReady) {
            // Телек готов к подключению
            val token = chatContextData.storedCrossPlatformToken ?: return
            provider.castController.sendMessageForEasyAuth(token)
        } else if (t.leftCodeScreen) {
            // Телек ушёл с экрана ввода кода
            if (presenter.currentState == ChatStateMachineRepository.State.MOBILE_TO_TV_CODE_ENTER) {
                val interactor = provider.rocketMobileToTvInteractor
                interactor.mRocket.error(
                    RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.CODE_LOGIN.id),
                    RocketEvent.Error(),
                    RocketBaseEvent.Details.EMPTY,
                    interactor.page
                )
                presenter.fire(
                    provider.repository.request(
                        ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_CODE_SCREEN_LEFT_ON_TV)
                    ),
                    "TV_CODE_SCREEN_LEFT_ON_TV",
                    null
                )
            }
        } else {
            // Телек переходит либо на экран авторизации,
            // либо на экран успешной авторизации
            if (!t.authNeeded) {
                val interactor = provider.rocketMobileToTvInteractor
                interactor.mRocket.sectionImpression(
                    RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.NETWORK_LOGIN_SUCCESS.id),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    interactor.page
                )
            } else {
                provider.rocketMobileToTvInteractor.tvCodeEnterSection()
            }
            // Both sub-branches fire one event: TV_CONNECTED_AND_GO_AUTH when authNeeded is true,
            // otherwise TV_CONNECTED_AND_FINISHED, passing the stored chosen device name, or null
            // when no device is stored.
            presenter.fire(
                provider.repository.request(
                    ChatStateMachineRepository.Parameters(
                        if (t.authNeeded) {
                            ChatStateMachineRepository.Event.TV_CONNECTED_AND_GO_AUTH
                        } else {
                            ChatStateMachineRepository.Event.TV_CONNECTED_AND_FINISHED
                        },
                        null,
                        chatContextData.storedDeviceChosen?.deviceName
                    )
                ),
                "MessageHandleEvent",
                null
            )
        }
    }
}
