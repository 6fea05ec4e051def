/*
 * Decides where the payment error result screen navigates. The choice depends on the result type,
 * the error type and the navigation context in PaymentErrorResultInitData. The close handler sends
 * an ALREADY_BOUGHT subscription error to the primary button handler, so both buttons share that
 * route. The primary handler either unwinds a set number of screens, goes to the main page, opens
 * sign-in, or retries the subscription payment.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LoginInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType

@BasePresenterScope
internal class PaymentErrorResultNavigationInteractor @Inject constructor(
    internal val navigator: Navigator,
) {

    fun handleCloseButtonClick(
        data: PaymentErrorResultInitData,
    ) {
        // For a CONTENT error, the collection and broadcast contexts close just this screen, and
        // any other context also closes the previous one. SUBSCRIPTION errors other than
        // ALREADY_BOUGHT, and every other result type, close only this screen.
        when (data.type) {
            ErrorResultType.SUBSCRIPTION -> when (data.errorInfo.type) {
                PaymentErrorInfo.Type.ALREADY_BOUGHT -> subscriptionPrimaryButtonHandler(data)
                else -> navigator.closeCurrentFragment()
            }

            ErrorResultType.CONTENT -> when (data.navigationContext) {
                NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION,
                NavigationContext.PAYMENT_CONTENT_FROM_BROADCAST,
                    -> navigator.closeCurrentFragment()

                else -> navigator.closeCurrentFragmentWithPrevious()
            }

            else -> navigator.closeCurrentFragment()
        }
    }

    fun subscriptionPrimaryButtonHandler(
        data: PaymentErrorResultInitData,
    ) {
        when (data.errorInfo.type) {
            // For ALREADY_BOUGHT, the landing contexts close two screens. The choose-option
            // contexts unwind further with a count of 3, and any other context opens the main
            // page.
            PaymentErrorInfo.Type.ALREADY_BOUGHT -> when (data.navigationContext) {
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER,
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC,
                NavigationContext.LANDING_FROM_PLAYER,
                NavigationContext.LANDING_FROM_PLAYER_SETTINGS,
                NavigationContext.LANDING_FROM_TV_PLAYER,
                NavigationContext.LANDING_FROM_CC,
                NavigationContext.LANDING_FROM_KTT,
                NavigationContext.LANDING_FROM_BROADCAST,
                    -> navigator.closeCurrentFragmentWithPrevious()

                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER,
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_CC,
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_BROADCAST,
                    -> navigator.closeCurrentFragmentWithNPrevious(3)

                else -> navigator.showMainPage()
            }

            // Session expiry and every other error type run their navigation steps inside one
            // navigator transaction.
            // An expired session gives way to sign-in; any other error tries the subscription
            // payment again with the same subscription, method and account.
            PaymentErrorInfo.Type.SESSION_EXPIRED -> navigator.doInOneTransaction { nav ->
                nav.closeCurrentFragment()
                // Sign-in opens with default LoginInitData, carrying nothing over from the failed
                // payment.
                nav.showLogin(LoginInitData())
            }

            else -> navigator.doInOneTransaction { nav ->
                nav.closeCurrentFragment()
                nav.showPaymentSubscription(PaymentInitData().apply {
                    type = PaymentInitData.Type.SUBSCRIPTION
                    navigationContext = data.navigationContext
                    // With no subscriptionData, the retry goes out with subscriptionId -1 and
                    // isTrial false.
                    subscriptionId = data.subscriptionData?.subscriptionId ?: -1
                    isTrial = data.subscriptionData?.isTrial ?: false
                    duration = data.duration
                    psKey = data.psKey
                    // The account from the failed attempt becomes the current account of the
                    // retry.
                    currentPsAccountId = data.psAccountId
                })
            }
        }
    }

}
