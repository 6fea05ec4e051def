/*
 * Reacts to one-byte status codes from the TV while the chat presenter has a current state. Each
 * known code triggers work on the cast controller and the analytics interactor, then asks the
 * repository for a state-machine event and fires it through the presenter. The controller,
 * interactor and repository are all read from the events provider each time a message is handled.
 * The cross-platform token is kept in the context data, so it lasts beyond a single message.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.TV_CONNECTED_AND_GO_AUTH
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.TV_CONNECTION_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.TV_NEEDED_TO_UPDATE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatCastMessageConsumer(
    private val chatPresenter: ChatPresenter,
    private val chatContextData: ChatContextData,
    private val eventsProvider: ChatMobileToTvScreenEventsProvider,
) : Consumer<Byte> {
    @OptIn(ExperimentalUuidApi::class)
    override fun accept(message: Byte) {
        // If the presenter has no current state, the message is dropped whatever its code, unknown
        // codes included.
        if (chatPresenter.currentState != null) {
            when (message.toInt()) {
                2 -> {
                    // The token is generated once and then reused. For example, the first code-2
                    // message stores a random UUID string, and later ones send that same stored
                    // value.
                    var token = chatContextData.storedCrossPlatformToken
                    if (token == null) {
                        token = Uuid.random().toString()
                        chatContextData.storedCrossPlatformToken = token
                    }
                    eventsProvider.castController.sendMessageForEasyAuth(token)
                    eventsProvider.rocketMobileToTvInteractor.tvCodeEnterSection()
                    // The event carries the stored chosen device's name, or null when no device
                    // has been chosen.
                    chatPresenter.fire(
                        eventsProvider.repository.request(
                            Parameters(
                                TV_CONNECTED_AND_GO_AUTH,
                                deviceName = chatContextData.storedDeviceChosen?.deviceName
                            )
                        ),
                        "TV_CONNECTED_AND_GO_AUTH", null
                    )
                }

                // Code 0 must stay a no-op branch. Without it, 0 would fall into `else` and be
                // reported as a connection failure.
                0 -> Unit

                1 -> {
                    val rocketMobileToTvInteractor = eventsProvider.rocketMobileToTvInteractor
                    // The update section impression is logged before the cast session is ended and
                    // cleared.
                    rocketMobileToTvInteractor.mRocket.sectionImpression(
                        RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.UPDATE.id),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        rocketMobileToTvInteractor.page
                    )
                    eventsProvider.castController.endSession()
                    eventsProvider.castController.clear()
                    chatPresenter.fire(
                        eventsProvider.repository.request(Parameters(TV_NEEDED_TO_UPDATE)),
                        "TV_NEEDED_TO_UPDATE", null
                    )
                }

                else -> {
                    // Every other value counts as a connection failure. Because the byte is
                    // widened with `toInt`, this includes any value from -128 to 127 except 0, 1
                    // and 2.
                    chatPresenter.fire(
                        eventsProvider.repository.request(Parameters(TV_CONNECTION_FAILED)),
                        "TV_CONNECTION_FAILED", null
                    )
                }
            }
        }
    }
}
