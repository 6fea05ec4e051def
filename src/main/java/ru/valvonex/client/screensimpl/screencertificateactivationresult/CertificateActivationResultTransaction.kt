/*
 * Acts as both a navigator transaction and an action-performed consumer for the result screen,
 * reading everything it needs through the presenter. As a transaction, it replaces the current
 * screen with the payment success result for a subscription activated by certificate. As a
 * consumer, called after a MAPI action, it starts the subscription-result business logic when the
 * result was a success with a subscription id.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

internal class CertificateActivationResultTransaction(private val presenter: CertificateActivationResultScreenPresenter):
    NavigatorTransaction, MapiActionEventData.OnActionPerformedConsumer {

        /**
         * The current fragment is closed before the success screen is shown. The subscription data
         * comes from getActiveSubscriptionById(6) on the presenter's subscription controller.
         */
        override fun doAll(navigator: Navigator) {
        navigator.closeCurrentFragment()
        navigator.showPaymentSuccessResult(
            PaymentSuccessResultInitData(
                SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE,
                SuccessResultSubtype.SUCCESS_PURCHASE,
                NavigationContext.SUBSCRIPTION_PAYMENT_FROM_CERTIFICATE_ACTIVATION_RESULT,
                subscriptionData = PaymentSuccessResultSubscriptionData(
                    presenter.subscriptionController.getActiveSubscriptionById(6)
                )
            )
        )
    }

    /**
     * Passes null as the callback, so only the business logic runs and no navigation follows.
     * Failures, and successes without a subscriptionId, do nothing here.
     */
    override fun invoke() {
            val subscriptionId = presenter.initData.subscriptionId
        if (presenter.initData.type == ResultType.SUCCESS && subscriptionId != null) {
            presenter.aliveRunner.doOnIoWhileAlive(
                "CertificateActivationResultScreenPresenter",
                presenter.superVpkOnSubsResultInteractor.doBusinessLogic(
                    subscriptionId,
                    null
                ),
                null
            )
        }
    }
}
