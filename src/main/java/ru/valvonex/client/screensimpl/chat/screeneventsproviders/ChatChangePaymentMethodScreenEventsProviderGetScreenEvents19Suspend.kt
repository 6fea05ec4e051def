/*
 * Handles a PaymentErrorMethodExistingSbpEvent by calling showExistingSbpPayment with the
 * presenter, the scenario and the event's psAccountTitle. A new 19Lambda, built from the same
 * provider, scenario and event, is passed as its callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents19Suspend(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val chatPresenter: ChatPresenter, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod) {
  internal suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSbpEvent) {
    screenEventsProvider.showExistingSbpPayment(chatPresenter, scenario, event.psAccountTitle, ChatChangePaymentMethodScreenEventsProviderGetScreenEvents19Lambda(screenEventsProvider, scenario, event))
  }
}
