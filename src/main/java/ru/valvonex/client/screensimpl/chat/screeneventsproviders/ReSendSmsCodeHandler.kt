/*
 * Resends the SMS code for the current scenario through the Rocket auth interactor; the event's
 * contents are not read.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ReSendSmsCodeHandler(
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.ReSendPhoneCode) {
        provider.mRocketAuthInteractor.reSendSmsCode(data.currentScenario)
    }
}
