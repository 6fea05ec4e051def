/*
 * Starts a subscription payment in the chat flow by handing the chosen purchase option to one of
 * several method-specific payment interactors. doBusinessLogic reads the current
 * PaymentSubscription scenario and tests the PaymentOption against an ordered series of
 * conditions. The first matching condition picks the interactor, and that interactor's Observable
 * is returned. Only the new-bank-card branch uses the scenario flags, SubscriptionController,
 * TimeProvider and ResourcesWrapper, which it needs to build an optional extra description. An
 * unrecognised option is reported through Assert.fail and yields an empty Observable.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByExistingSbpInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByGooglePlayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByIviAccountInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewBankCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ChatPaymentSubscriptionInteractor @Inject constructor(
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val paymentByGooglePlayInteractor: ChatPaymentByGooglePlayInteractor,
    private val paymentByIviAccountInteractor: ChatPaymentByIviAccountInteractor,
    private val paymentByNewBankCardInteractor: ChatPaymentByNewBankCardInteractor,
    internal val paymentByNewSbpInteractor: ChatPaymentByNewSbpInteractor,
    private val paymentByNewSberPayInteractor: ChatPaymentByNewSberPayInteractor,
    private val paymentByExistingBankCardInteractor: ChatPaymentByExistingBankCardInteractor,
    private val paymentByExistingSbpInteractor: ChatPaymentByExistingSbpInteractor,
    private val paymentByExistingSberPayInteractor: ChatPaymentByExistingSberPayInteractor,
    private val resources: ResourcesWrapper,
    private val subscriptionController: SubscriptionController,
    private val timeProvider: TimeProvider,
) {

    /**
     * Precondition: the current scenario must be PaymentSubscription, or the cast throws
     * ClassCastException before any payment starts. Branch order matters because the predicates
     * can overlap. PsMethod.IVI is tested first, then CARD with no payment_system_account counts
     * as a new card, and only after that are the isNew and isExisting predicates tried.
     */
    fun doBusinessLogic(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
    ): Observable<*> {
        val scenario =
            chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription

        val psMethod = paymentOption.ps_method
        return when {
            psMethod == PsMethod.IVI -> paymentByIviAccountInteractor.pay(purchaseOption)
            psMethod == PsMethod.CARD && paymentOption.payment_system_account == null -> {
                val isChooseOtherMethod = scenario.changePaymentMethodEnabled
                val isProlongation = scenario.isProlongation

                val object_id = purchaseOption.object_id
                // Looks up an active subscription with the same object_id; null means none is
                // active.
                val currentPurchase = subscriptionController.getActiveSubscriptionById(object_id)

                // The finish time is kept only when a prolongation meets an active purchase. An
                // active purchase with isProlongation true gives its finish_time; the same
                // purchase with isProlongation false, or no active purchase, gives null.
                var finishTimeForChooseMethod : Long?
                if (currentPurchase != null) {
                    finishTimeForChooseMethod = currentPurchase.finish_time

                    if (!isProlongation) {
                        finishTimeForChooseMethod = null
                    }
                } else {
                    finishTimeForChooseMethod = null
                }

                var terminationDateExtraText : String? = null

                // Extra text is only built when choosing another payment method is disabled
                if (!isChooseOtherMethod) {
                    // The same arguments as ChatSetupPaymentSubscriptionInteractor passes.
                    terminationDateExtraText = BillingUtils.getChooseMethodExtraSubscription(
                        resources,
                        timeProvider.serverTime,
                        finishTimeForChooseMethod,
                        purchaseOption,
                        isProlongation,
                    )
                }

                // extraDescription is null whenever changePaymentMethodEnabled is true. Otherwise
                // it holds the text BillingUtils built from server time, the finish time above,
                // the purchase option and isProlongation.
                paymentByNewBankCardInteractor.paySubscription(
                    purchaseOption = purchaseOption,
                    extraDescription = terminationDateExtraText,
                    paymentOption = paymentOption,
                )
            }
            // Reaching this branch means the option was not PsMethod.IVI and was not a CARD option
            // with a null payment_system_account.
            paymentOption.isExistingBankCard() -> paymentByExistingBankCardInteractor.paySubscription(
                purchaseOption = purchaseOption,
                paymentOption = paymentOption,
            )
            paymentOption.isNewSbp() -> paymentByNewSbpInteractor.paySubscription(
                purchaseOption = purchaseOption,
                paymentOption = paymentOption,
            )
            paymentOption.isExistingSbp() -> paymentByExistingSbpInteractor.paySubscription(
                purchaseOption = purchaseOption,
                paymentOption = paymentOption,
            )
            // Unlike its neighbours, paymentByNewSberPayInteractor receives only the purchase
            // option, not the payment option.
            paymentOption.isNewSberPay() -> paymentByNewSberPayInteractor.paySubscription(purchaseOption = purchaseOption)
            paymentOption.isExistingSberPay() -> paymentByExistingSberPayInteractor.paySubscription(
                purchaseOption = purchaseOption,
                paymentOption = paymentOption,
            )
            // PsMethod.ANDROID options go to the Google Play interactor with the SUBSCRIPTION
            // product type.
            paymentOption.ps_method == PsMethod.ANDROID -> paymentByGooglePlayInteractor.pay(
                purchaseOption = purchaseOption,
                productType = ChatPaymentByGooglePlayInteractor.ProductType.SUBSCRIPTION,
            )
            else -> {
                // The empty Observable is created before Assert.fail runs. If that call returns
                // instead of throwing, the caller gets a stream that completes with no items.
                val observable = ObservableEmpty.INSTANCE
                Assert.fail("Unknown ps method in PaymentSubscriptionInteractor")
                observable
            }
        }
    }
}
