/*
 * Runs a forced renewal of a subscription and sends the user to the screen that fits its outcome.
 * Each renewal result is cast to ForceRenewInteractor.Result and logs a page impression, then
 * success opens the payment success screen. Failures whose error type is neither AMOUNT_EXCEED nor
 * DEFAULT_ERROR open the payment error screen directly. Those two types first load subscription
 * product options and open the change payment method screen if a matching option allows changing
 * the card, otherwise the error screen. Navigation happens as a side effect inside the stream, so
 * nothing is shown until the returned Observable is subscribed.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.interactors.ForceRenewInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Each instance only navigates through the injected navigator and keeps no state of its own
 * between calls.
 */
class SubscriptionForceRenewInteractor @Inject constructor(
    private val navigator: Navigator,
    private val forceRenewInteractor: ForceRenewInteractor,
    private val rocket: Rocket,
    private val billingRepository: BillingRepository,
) {

    /**
     * No error handling is added here, so a failure of the renewal call or of the options lookup
     * reaches the subscriber unchanged; after success or a direct error screen the stream just
     * completes without a value.
     */
    fun doBusinessLogic(
        subscriptionId: Int,
        navigationContext: NavigationContext,
    ): Observable<out Any?> {
        return forceRenewInteractor
            .doBusinessLogic(subscriptionId = subscriptionId)
            .flatMap { answer ->
                val result = answer as ForceRenewInteractor.Result
                // May be null; every screen built below then gets an empty title and a null
                // renewal period, price and currency symbol.
                val subscriptionPurchase = result.subscriptionPurchase

                // Logged before the outcome check, so it fires for successful and failed renewals
                // alike.
                rocket.pageImpression(RocketUiFactory.create(UIType.force_renew_page))
                if (result.isSuccess) {
                    val type = SuccessResultType.FORCE_RENEW
                    val subtype = SuccessResultSubtype.SUCCESS_PROLONGATION
                    navigator.showPaymentSuccessResult(PaymentSuccessResultInitData(
                            type = type,
                            subtype = subtype,
                            navigationContext = navigationContext,
                            subscriptionData = PaymentSuccessResultSubscriptionData(
                                purchase = subscriptionPurchase,
                                subscriptionId = subscriptionId,
                                subscriptionTitle = subscriptionPurchase?.subscriptionTitle.orEmpty(),
                            ),
                        ))
                    // Completes this inner stream without emitting, so the caller only sees
                    // completion after a success.
                    Observable.empty<Any?>()
                } else {
                    // A missing error info or type counts as not special; for example a null
                    // errorInfo yields false and leads to the error screen with
                    // SOMETHING_WENT_WRONG.
                    val isSpecialCase = result.errorInfo?.type?.let { type ->
                        type == PaymentErrorInfo.Type.AMOUNT_EXCEED ||
                                type == PaymentErrorInfo.Type.DEFAULT_ERROR
                    } ?: false
                    if (!isSpecialCase) {
                        navigator.showPaymentErrorResult(PaymentErrorResultInitData(
                                type = ErrorResultType.FORCE_RENEW,
                                errorInfo = result.errorInfo ?: PaymentErrorInfo(
                                    type = PaymentErrorInfo.Type.SOMETHING_WENT_WRONG,
                                ),
                                navigationContext = navigationContext,
                                subscriptionData = PaymentErrorResultSubscriptionData(
                                    subscriptionId = subscriptionId,
                                    subscriptionTitle = subscriptionPurchase?.subscriptionTitle
                                        .orEmpty(),
                                    renewalPeriod = subscriptionPurchase?.renew_period_seconds,
                                    renewalPrice = subscriptionPurchase?.renewal_price,
                                    renewalPriceCurrencySymbol = subscriptionPurchase?.currencySymbol,
                                ),
                            ))
                        // As with success, nothing is emitted once the error screen is shown.
                        Observable.empty<Any?>()
                    } else {
                        // Offer changing the payment method if a matching subscription option allows it
                        billingRepository.getSubscriptionProductOptions(
                            true,
                            true,
                            false,
                        ).map { productOptions ->
                            val purchaseOption = productOptions.purchase_options.find { option ->
                                option.isSubscription && option.object_id == subscriptionId && option.isChangeCard
                            }
                            // Both are required: a matching option that allows changing the card,
                            // paired with a null purchase, still falls through to the error
                            // screen.
                            if (subscriptionPurchase != null && purchaseOption != null) {
                                val data = ChangePaymentMethodInitData()
                                data.subscriptionId = subscriptionId
                                data.subscriptionPurchaseId = result.subscriptionPurchase?.id ?: 0L
                                // The original renewal error is handed on to the change payment
                                // method screen.
                                data.forceRenewErrorInfo = result.errorInfo
                                data.navigationContext = navigationContext
                                navigator.showChangePaymentMethod(data)
                            } else {
                                // Same error screen as the direct failure path, including the
                                // SOMETHING_WENT_WRONG fallback when errorInfo is null.
                                navigator.showPaymentErrorResult(PaymentErrorResultInitData(
                                        type = ErrorResultType.FORCE_RENEW,
                                        errorInfo = result.errorInfo ?: PaymentErrorInfo(
                                            type = PaymentErrorInfo.Type.SOMETHING_WENT_WRONG,
                                        ),
                                        navigationContext = navigationContext,
                                        subscriptionData = PaymentErrorResultSubscriptionData(
                                            subscriptionId = subscriptionId,
                                            subscriptionTitle = subscriptionPurchase?.subscriptionTitle
                                                .orEmpty(),
                                            renewalPeriod = subscriptionPurchase?.renew_period_seconds,
                                            renewalPrice = subscriptionPurchase?.renewal_price,
                                            renewalPriceCurrencySymbol = subscriptionPurchase?.currencySymbol,
                                        ),
                                    ))
                            }

                            // Emitted after either screen is opened, so this branch yields one
                            // ScreenState per product options emission.
                            ScreenState()
                        }
                    }
                }
            }
    }
}
