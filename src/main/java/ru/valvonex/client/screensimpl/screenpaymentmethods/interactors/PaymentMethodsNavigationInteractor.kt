/*
 * Turns user clicks on the payment methods screen into navigator calls. The three kinds of click
 * lead to a saved method's management screen, the add-method screen or the login screen. Every
 * handler is registered once in the init block, keyed by its event class, through the base
 * navigation interactor, so a click event needs no other routing code here.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.interactors

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsExistingPsMethodClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsLoginClickEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsNewPsMethodClickEvent
import ru.valvonex.models.billing.PsMethod

@BasePresenterScope
class PaymentMethodsNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {
    init {
        // Only the three listed PsMethod values lead anywhere; any other value falls to the else
        // branch and the click is ignored.
        registerInputHandler(PaymentMethodsExistingPsMethodClickEvent::class.java) { event ->
            // Each saved payment system has its own management screen
            when (event.psMethod) {
                PsMethod.SBERPAY -> navigator.showSberPayMethodScreen()
                PsMethod.SBP -> navigator.showSbpMethodScreen()
                PsMethod.CARD -> navigator.showBankCardMethodScreen()
                else -> Unit
            }
        }
        // The event's contents are not read, so every add-method click opens the same screen.
        registerInputHandler(PaymentMethodsNewPsMethodClickEvent::class.java) {
            navigator.showAddPaymentMethodScreen()
        }
        registerInputHandler(PaymentMethodsLoginClickEvent::class.java) {
            navigator.showLoginScreen()
        }
    }
}
