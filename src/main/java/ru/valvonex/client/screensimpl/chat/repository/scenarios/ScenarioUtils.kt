/*
 * Helper shared by chat scenarios that appends the subscription payment-method prompt to a chat
 * item list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

object ScenarioUtils {
    /**
     * Добавляем сообщение выбора способа оплаты, если в чате нет свёрнутого сообщения выбора способа оплаты
     */
    @JvmStatic
    fun addChoosePaymentMethodMessageIfNeeded(
        list: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        payload: Any?,
    ) {
        // An empty list always gets the prompt. Otherwise the prompt is added only when no item's
        // unique tag equals the uid of the collapsed choose-method message from the payment
        // provider, so a list that already holds that collapsed message is left as it is.
        if (list.isEmpty() || !list.any { it.provideUniqueTag() == ChatPaymentItemProvider.Payment.CHOOSE_METHOD_MESSAGE_COLLAPSED.getUid() }) {
            list.add(
                ChatPaymentSubscriptionItemProvider.PaymentSubscription.CHOOSE_METHOD_MESSAGE.create(resourcesWrapper, payload),
            )
        }
    }
}
