/*
 * Handles a PaymentErrorMethodNewSbpEvent by calling showNewSbpPayment with the presenter, the
 * scenario and a new 17Lambda as its callback. Unlike the existing-method handlers, it takes no
 * account title from the event.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents17Suspend(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val chatPresenter: ChatPresenter, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod) {
  internal suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodNewSbpEvent) {
    screenEventsProvider.showNewSbpPayment(chatPresenter, scenario, ChatChangePaymentMethodScreenEventsProviderGetScreenEvents17Lambda(screenEventsProvider, event))
  }
}
