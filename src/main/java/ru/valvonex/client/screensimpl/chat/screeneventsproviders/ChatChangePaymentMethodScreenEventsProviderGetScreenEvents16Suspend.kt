/*
 * Handles a PaymentErrorMethodExistingSberPayEvent by calling showExistingSberPayPayment with the
 * presenter, the scenario and the event's psAccountTitle. A new 16Lambda, built from the same
 * provider, scenario and event, is passed as the callback.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ChatChangePaymentMethodScreenEventsProviderGetScreenEvents16Suspend(private val screenEventsProvider: ChatChangePaymentMethodScreenEventsProvider, private val chatPresenter: ChatPresenter, private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod) {
  /**
   * invoke returns only when showExistingSberPayPayment returns, because the call is awaited
   * inline.
   */
  internal suspend operator fun invoke(event: ChatEvents.PaymentErrorMethodExistingSberPayEvent) {
    screenEventsProvider.showExistingSberPayPayment(chatPresenter, scenario, event.psAccountTitle, ChatChangePaymentMethodScreenEventsProviderGetScreenEvents16Lambda(screenEventsProvider, scenario, event))
  }
}
