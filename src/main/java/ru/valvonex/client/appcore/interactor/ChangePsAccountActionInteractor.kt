/*
 * Opens the change-payment-method screen for a subscription started from an action, or the failure
 * result screen when that cannot be done. When userController.isCurrentUserIvi holds, it loads the
 * subscription product options, looks for a change-card subscription option matching the id, and
 * picks the screen from that option; otherwise it goes straight to the failure result. The
 * request's subscription is kept in aliveRunner.mAliveDisposable, and navigation happens inside
 * doOnNext, so each emitted options list leads to one navigation.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData

@Singleton
class ChangePsAccountActionInteractor @Inject constructor(
    private val aliveRunner: AliveRunner,
    private val navigator: Navigator,
    private val userController: UserController,
    private val billingRepository: BillingRepository
) {
    fun change(subscriptionId: Int, key: PsKey?) {
        if (userController.isCurrentUserIvi) {
            // Results are handled in doOnNext and the consumer is empty; stream errors go to
            // RxUtils.assertOnError rather than to a navigation.
            aliveRunner.mAliveDisposable.add(
                billingRepository.getSubscriptionProductOptions(true, true, false)
                    .doOnNext { productOptions ->
                        val subscriptionProductOption =
                            productOptions.purchase_options.firstOrNull { p ->
                                p != null && p.isChangeCard && p.isSubscription && p.object_id == subscriptionId
                            }

                        // Null when no non-null purchase option is both change-card and
                        // subscription with object_id equal to subscriptionId, which sends the
                        // user to the failure result.
                        if (subscriptionProductOption != null) {
                            // The key is kept only if the option offers the matching method:
                            // SBERPAY to SBERPAY, SBP to SBP, CARDS to CARD. For example, key
                            // CARDS on an option with no CARD payment option, or a null key, opens
                            // the same screen with psKey null.
                            if (key != null && ((key == PsKey.SBERPAY && subscriptionProductOption.getPaymentOption(
                                    PsMethod.SBERPAY
                                ) != null) ||
                                        (key == PsKey.SBP && subscriptionProductOption.getPaymentOption(
                                            PsMethod.SBP
                                        ) != null) ||
                                        (key == PsKey.CARDS && subscriptionProductOption.getPaymentOption(
                                            PsMethod.CARD
                                        ) != null))
                            ) {
                                val initData = ChangePaymentMethodInitData().apply {
                                    this.subscriptionId = subscriptionId
                                    this.navigationContext = NavigationContext.FROM_ACTION
                                    this.psKey = key
                                }
                                navigator.showChangePaymentMethod(initData)
                            } else {
                                val initData = ChangePaymentMethodInitData().apply {
                                    this.subscriptionId = subscriptionId
                                    this.navigationContext = NavigationContext.FROM_ACTION
                                    this.psKey = null
                                }
                                navigator.showChangePaymentMethod(initData)
                            }
                        } else {
                            val initData = ChangePaymentMethodResultInitData().apply {
                                this.type = ChangePaymentMethodResultInitData.Type.FAIL
                                this.navigationContext = NavigationContext.FROM_ACTION
                                this.subscriptionId = subscriptionId
                            }
                            navigator.showChangePaymentMethodResult(initData)
                        }
                    }
                    .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError())
            )
        } else {
            // No request is made on this branch; the failure result is shown at once.
            val initData = ChangePaymentMethodResultInitData().apply {
                this.type = ChangePaymentMethodResultInitData.Type.FAIL
                this.navigationContext = NavigationContext.FROM_ACTION
                this.subscriptionId = subscriptionId
            }
            navigator.showChangePaymentMethodResult(initData)
        }
    }

}
