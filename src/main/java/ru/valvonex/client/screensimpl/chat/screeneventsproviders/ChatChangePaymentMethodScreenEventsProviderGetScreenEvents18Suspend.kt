/*
 * Handles a PaymentErrorMethodNewSbpBankEvent by calling showNewSbpPaymentByBank with the
 * presenter, the scenario and the event's bankName. It passes a new 18Lambda that holds the same
 * event, so the callback can compute the reported position from it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents18Suspend(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val chatPresenter: ChatPresenter, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod) {
  internal suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpBankEvent) {
    screenEventsProvider.showNewSbpPaymentByBank(chatPresenter, scenario, event.bankName, ChatChangePaymentMethodScreenEventsProviderGetScreenEvents18Lambda(screenEventsProvider, event))
  }
}
