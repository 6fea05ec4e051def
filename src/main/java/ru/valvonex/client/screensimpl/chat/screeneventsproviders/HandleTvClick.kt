/*
 * Handles choosing a TV: it sets up cast subscriptions once, stores the chosen device in the
 * shared context and, for a non-null device, advances the state machine and connects with a fresh
 * token.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

@OptIn(ExperimentalUuidApi::class)
internal suspend fun ChatMobileToTvScreenEventsProvider.handleTvClick(
    event: ChatEvents.TvClickEvent,
    chatPresenter: ChatPresenter,
    chatContextData: ChatContextData,
) {
    if (!isSubscriptionsInited) initCastSubscriptions(chatPresenter, chatContextData)
    val chosenDevice = event.device
    // A null device is stored too, which clears an earlier choice, but it triggers nothing else.
    chatContextData.storedDeviceChosen = chosenDevice
    if (chosenDevice != null) {
        chatPresenter.fire(repository.request(ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.TV_CLICKED)), ChatEvents.TvClickEvent::class.java, null)
        // The token is saved in the context before connecting, so later steps can read the same
        // value.
        val crossPlatformToken = Uuid.random().toString()
        chatContextData.storedCrossPlatformToken = crossPlatformToken
        castController.connectToDevice(chosenDevice, crossPlatformToken)
    }
}
