/*
 * Handles a successful certificate activation in the payment-subscription chat scenario, and takes
 * one of two paths depending on whether push notifications are allowed. With pushes allowed, it
 * builds subscription success data and navigates to the payment success result screen. Otherwise
 * it reports the confirmed payment and asks the chat state machine to move to the
 * notifications-enabling upsale state. In that case the request is bound to the chat presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

class ChatPaymentSubscriptionActivateCertificateSuccessHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val chatPresenter: ChatPresenter,
) : (CertificateActivationResultInitData) -> Unit {

    override fun invoke(initData: CertificateActivationResultInitData) {
        if (provider.notificationsController.isPushAllowed()) {
            // A null purchase still produces success data, with subscription id 0 and an empty
            // title.
            val successResultSubscriptionData = PaymentSuccessResultSubscriptionData(
                purchase = initData.purchase,
                subscriptionId = initData.purchase?.object_id ?: 0,
                subscriptionTitle = initData.purchase?.subscriptionTitle.orEmpty(),
            )
            // Copies the payment-system method of the scenario's current payment option onto the
            // purchase's payment info before navigating. This mutates the purchase held by
            // initData. The safe calls skip the assignment when purchase or payment_info is null.
            initData.purchase?.payment_info?.ps_method = scenario.currentPaymentOption?.ps_method

            // Falls back to FROM_SOMEWHERE when the chat context has no navigation context; the
            // rocket ui id is fixed for this path.
            val successResult = PaymentSuccessResultInitData(
                type = SuccessResultType.SUBSCRIPTION,
                subtype = SuccessResultSubtype.SUCCESS_PURCHASE,
                navigationContext = provider.contextDataInteractor.chatContextData.navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE,
                subscriptionData = successResultSubscriptionData,
                customUiId = "svod_trial",
            )

            // The navigator interactor receives the fully built success result. Nothing else
            // happens on this branch after navigation is requested.
            provider.navigatorInteractor.doBusinessLogic(successResult)
        } else {
            // Without a purchase option the handler returns early. Nothing is reported and no
            // state request is made, so the user sees no change from this success.
            val purchaseOption: PurchaseOption = scenario.purchaseOption ?: return
            // The payload asks for notification settings to be shown and suppresses the error
            // bubble.
            val payload = ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload(
                purchaseOption = purchaseOption,
                purchase = initData.purchase,
                showErrorBubble = false,
                showNotificationSettings = true
            )
            // Event and state are both set to the same enabling-notifications value.
            val parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                payload = payload,
            )
            val anachronismSubscriptionPurchase = initData.purchase
            // Reports the confirmed payment to the rocket upsale interactor before the state
            // machine request is issued.
            provider.rocketUpsaleTrialIziToIviInteractor.paymentConfirmedSection(
                anachronismSubscriptionPurchase,
                purchaseOption,
            )
            // The result is bound under the primary button click event class, the same class the
            // click handler uses for its activation stream.
            provider.eventInteractor.request(parameters)
                .bindTo(
                    presenter = chatPresenter,
                    boundClass = ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java,
                )
        }
    }
}
