/*
 * Decides where the app goes when the payment-success screen is left, whether by back press or by
 * an explicit exit, and hands that move to the injected Navigator. handleBackPress treats CONTENT
 * results by navigation context alone and passes every other type to
 * exitByNavigationContextAndType. That method picks a navigator call from the success type, then
 * from the navigation context or the content's object type. The class holds no state besides the
 * navigator, so its methods can be called in any order.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.PurchasedContent
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType

@BasePresenterScope
@StabilityInferred(parameters = 0)
class PaymentSuccessResultNavigationInteractor @Inject constructor(
    @JvmField val navigator: Navigator
) {

    /**
     * For CONTENT, back press looks only at the navigation context, while the explicit exit looks
     * at the content's object type. So a BROADCAST item reached from PAYMENT_FROM_PLAYER calls
     * closeCurrentFragmentWithPrevious here but closeCurrentFragment on exit.
     */
    fun handleBackPress(
        paymentSuccessResultInitData: PaymentSuccessResultInitData
    ) {
        when (paymentSuccessResultInitData.type) {
            SuccessResultType.CONTENT -> when (paymentSuccessResultInitData.navigationContext) {
                NavigationContext.PAYMENT_CONTENT_FROM_COLLECTION, NavigationContext.PAYMENT_CONTENT_FROM_BROADCAST -> navigator.closeCurrentFragment()
                else -> navigator.closeCurrentFragmentWithPrevious()
            }

            else -> {
                // Passing null content here has no effect, because this branch never sees CONTENT,
                // and only the CONTENT branch of the callee reads content or purchasedContent.
                exitByNavigationContextAndType(
                    paymentSuccessResultInitData = paymentSuccessResultInitData,
                    content = null,
                    purchasedContent = null,
                )
            }
        }
    }

    /**
     * content and purchasedContent are read only when a CONTENT result ends on the film or serial
     * page; every other branch ignores them.
     */
    fun exitByNavigationContextAndType(
        paymentSuccessResultInitData: PaymentSuccessResultInitData,
        content: IContent?,
        purchasedContent: PurchasedContent?,
    ) {
        when (paymentSuccessResultInitData.type) {
            // FORCE_RENEW goes to the main page whatever the navigation context is.
            SuccessResultType.FORCE_RENEW -> {
                navigator.showMainPage()
            }

            SuccessResultType.SUBSCRIPTION -> {
                when (paymentSuccessResultInitData.navigationContext) {
                    // Landing contexts and direct subscription payments from a landing call
                    // closeCurrentFragmentWithPrevious; for example, SUBSCRIPTION with
                    // LANDING_FROM_CC lands here.
                    NavigationContext.LANDING_FROM_PLAYER,
                    NavigationContext.LANDING_FROM_PLAYER_SETTINGS,
                    NavigationContext.LANDING_FROM_TV_PLAYER,
                    NavigationContext.LANDING_FROM_BROADCAST,
                    NavigationContext.LANDING_FROM_CC,
                    NavigationContext.LANDING_FROM_KTT,
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_BROADCAST,
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC,
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER,
                    -> {
                        navigator.closeCurrentFragmentWithPrevious()
                    }

                    // Contexts that passed through the choose-subscription-option step pass 3
                    // instead. For example, the ..._FROM_LANDING_FROM_CC variant here differs from
                    // PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC above.
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_BROADCAST,
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_CC,
                    NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER,
                    -> {
                        navigator.closeCurrentFragmentWithNPrevious(3)
                    }

                    else -> {
                        // Any subscription context not listed above falls back to the main page.
                        navigator.showMainPage()
                    }
                }
            }

            SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE -> {
                when (paymentSuccessResultInitData.navigationContext) {
                    // Only the certificate-activation-result context calls
                    // closeCurrentFragmentWithPrevious; every other context closes just the
                    // current fragment.
                    NavigationContext.SUBSCRIPTION_PAYMENT_FROM_CERTIFICATE_ACTIVATION_RESULT -> {
                        navigator.closeCurrentFragmentWithPrevious()
                    }

                    else -> {
                        navigator.closeCurrentFragment()
                    }
                }
            }

            SuccessResultType.CONTENT -> {
                // A null contentData gives a null objectType, which goes to the else branch.
                when(paymentSuccessResultInitData.contentData?.objectType) {
                    ObjectType.COLLECTION,
                    ObjectType.BROADCAST,
                    -> {
                        navigator.closeCurrentFragment()
                    }

                    else -> {
                        when {
                            // Comparing with true treats a null contentData or a null isPreorder
                            // as not a preorder. This case and the player case call the same
                            // method, so their order does not change the result.
                            paymentSuccessResultInitData.contentData?.isPreorder == true -> {
                                navigator.closeCurrentFragmentWithPrevious()
                            }

                            paymentSuccessResultInitData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER -> {
                                navigator.closeCurrentFragmentWithPrevious()
                            }

                            else -> {
                                // Prefer the purchased content, then its season, then the given content
                                val closestContentInParents =
                                    purchasedContent?.content ?: purchasedContent?.season ?: content
                                // showFilmSerialPage runs inside doInOneTransaction's lambda, on
                                // the navigator that the lambda receives. The chosen item is
                                // wrapped in Video whether it came from purchasedContent or from
                                // the content argument.
                                navigator.doInOneTransaction { nav -> with(nav) {
                                    showFilmSerialPage(
                                        Video(closestContentInParents)
                                    )
                                }}
                            }
                        }
                    }
                }
            }

            else -> {
                // Any remaining success type closes only the current fragment.
                navigator.closeCurrentFragment()
            }
        }
    }
}
