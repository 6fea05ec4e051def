/*
 * Turns a notifications-block lookup result into the chat step that asks the user to turn on push
 * notifications after a successful subscription payment. It reports the payment-confirmed page and
 * the notification-settings popup to analytics. It then hands the purchase option, the purchase
 * and the block to the chat state machine as an AskEnableNotificationsPayload.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption

internal class AskEnableNotificationsFunction(
    private val purchaseOption: PurchaseOption,
    private val purchase: IviPurchase?,
    private val interactor: ChatPaymentSubscriptionResultInteractor,
) : Function<ChatPaymentSubscriptionResultInteractor.NotificationBlockResult, Observable<*>> {
    /**
     * The block is passed on as is, so a FAIL_RESULT input still reaches the state machine with a
     * null notificationsBlock.
     */
    override fun apply(t: ChatPaymentSubscriptionResultInteractor.NotificationBlockResult): Observable<*> {
        val notificationsBlock = t.block
        // The title is computed once and used for both impressions.
        val title = ResultStateFactory.getTitle(stringResourceWrapper = interactor.strings, iviPurchase = purchase)

        with(interactor.rocketPaymentSubscriptionInteractor) {
            paymentConfirmedPageSectionImpression(
                pageTitle = title,
                objectId = objectId ?: -1,
                objectType = ObjectType.SUBSCRIPTION,
            )
            pushNotificationSettingsPopupSectionImpression(title)
        }

        // Both impressions are sent before the state-machine request is built.
        return interactor.chatEventInteractor.request(
            ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS,
                payload = ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsPayload(
                    purchaseOption = purchaseOption,
                    purchase = purchase,
                    notificationsBlock = notificationsBlock,
                ),
            )
        )
    }
}
