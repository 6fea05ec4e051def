/*
 * Picks the change to the screen stack that leaves the payment subscription result screen. The
 * choice depends on the result type, and for success-like types also on the navigation context the
 * flow came from. All work goes through the injected Navigator. The two changes that take two
 * steps, certificate re-entry and nothing-to-buy, are wrapped in doInOneTransaction so both steps
 * apply together. The interactor keeps no state of its own beyond the navigator.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData.Type.*
import ru.valvonex.utils.Assert

@BasePresenterScope
class PaymentSubscriptionResultNavigationInteractor @Inject constructor(
    private val navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    /**
     * subscriptionId, trial and duration are read only when the type is SUCCESS_ADD_BY_CERTIFICATE
     * and withTransactionRequested is true, where they seed a new PaymentInitData. Every other
     * branch ignores them.
     */
    fun exitByNavigationContext(
        type: PaymentSubscriptionResultInitData.Type,
        subscriptionId: Int,
        trial: Boolean,
        duration: Int,
        navigationContext: NavigationContext?,
        withTransactionRequested: Boolean,
    ) {
        with(navigator) {
            when (type) {
                SUCCESS_TRIAL,
                SUCCESS_PURCHASE,
                SUCCESS_PROLONGATION,
                SUCCESS_UPSALE,
                ALREADY_BOUGHT,
                    -> {
                    // A null navigationContext falls through to the else branch and opens the main
                    // page.
                    when (navigationContext) {
                        NavigationContext.LANDING_FROM_PLAYER,
                        NavigationContext.LANDING_FROM_PLAYER_SETTINGS,
                        NavigationContext.LANDING_FROM_TV_PLAYER,
                        NavigationContext.LANDING_FROM_CC,
                        NavigationContext.LANDING_FROM_KTT,
                        NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC,
                        NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER,
                            -> {
                            closeCurrentFragmentWithPrevious()
                        }

                        NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_CC,
                        NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER,
                            -> {
                            // Contexts whose names include the subscription option chooser unwind
                            // with a count of 3 instead of the single previous close used above.
                            closeCurrentFragmentWithNPrevious(3)
                        }

                        else -> {
                            showMainPage()
                        }
                    }
                }

                FAIL -> {
                    // Only this context also closes the previous screen; every other context, null
                    // included, closes just the result screen.
                    if (navigationContext == NavigationContext.SUBSCRIPTION_PAYMENT_FROM_CERTIFICATE_ACTIVATION_RESULT) {
                        closeCurrentFragmentWithPrevious()
                    } else {
                        closeCurrentFragment()
                    }
                }

                SUCCESS_ADD_BY_CERTIFICATE -> {
                    val withTransaction = withTransactionRequested
                    if (withTransaction) {
                        // A null context becomes FROM_SOMEWHERE, so the payment screen opened
                        // below always receives a non-null context.
                        val context = navigationContext ?: NavigationContext.FROM_SOMEWHERE

                        // Closing this screen and opening the payment screen run in one
                        // transaction, so neither step is applied without the other.
                        doInOneTransaction {
                            it.closeCurrentFragment()

                            val data = PaymentInitData()
                            data.type = PaymentInitData.Type.SUBSCRIPTION
                            data.subscriptionId = subscriptionId
                            data.isTrial = trial
                            data.duration = duration
                            data.navigationContext = context

                            it.showPaymentSubscription(data)
                        }
                    } else {
                        closeCurrentFragment()
                    }
                }

                // The main page goes on the stack first and the option chooser on top of it, both
                // in one transaction.
                NOTHING_TO_BUY -> {
                    doInOneTransaction {
                        it.showMainPage()
                        it.showPaymentSelectSubscriptionOption()
                    }
                }

                UNKNOWN -> {
                    // No navigation call is made for UNKNOWN; it is only reported through
                    // Assert.fail.
                    Assert.fail("Don't know, where to go in PaymentSubscriptionResult by UNKNOWN type")
                }
            }
        }
    }

}
