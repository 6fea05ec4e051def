/*
 * Routes a content purchase made from the chat screen to the payment interactor that matches the
 * chosen payment option. doBusinessLogic reads the current scenario from
 * ChatContextDataInteractor. It then tests the option's ps_method and kind in a fixed order and
 * returns the Observable of the first matching interactor, widened to Observable<Any>. The
 * injected interactors and resources are the only state, and no call changes them.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.content

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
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

@StabilityInferred(parameters = 1)
@BasePresenterScope
class ChatPaymentContentInteractor @Inject constructor(
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val paymentByGooglePlayInteractor: ChatPaymentByGooglePlayInteractor,
    private val paymentByIviAccountInteractor: ChatPaymentByIviAccountInteractor,
    private val paymentByNewBankCardInteractor: ChatPaymentByNewBankCardInteractor,
    private val paymentByNewSberPayInteractor: ChatPaymentByNewSberPayInteractor,
    internal val paymentByNewSbpInteractor: ChatPaymentByNewSbpInteractor,
    private val paymentBySavedBankCardInteractor: ChatPaymentByExistingBankCardInteractor,
    private val paymentBySavedSberPayInteractor: ChatPaymentByExistingSberPayInteractor,
    private val paymentBySavedSbpInteractor: ChatPaymentByExistingSbpInteractor,
    private val resources: ResourcesWrapper,
) {
    // Each branch's interactor emits its results under its own element type; all are read as Any.
    @Suppress("UNCHECKED_CAST")
    fun doBusinessLogic(currentPurchaseOption: PurchaseOption, selectedPaymentOption: PaymentOption): Observable<Any> {
        // The cast runs before any branch, so every call, including IVI and Google Play ones,
        // needs currentScenario to be ScenarioType.PaymentContent; any other scenario makes the
        // cast throw ClassCastException.
        val contentPayment =  chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent

        // Conditions are tested top to bottom and the first true one picks the interactor, so a
        // CARD option with a null payment_system_account goes to the new-card branch before
        // isExistingBankCard or any SBP or SberPay check is tried.
        return when {
            selectedPaymentOption.ps_method == PsMethod.IVI -> paymentByIviAccountInteractor.pay(currentPurchaseOption)

            // Extra choose-method content, built from the scenario's own purchaseOption and
            // content, is passed only when changePaymentMethodEnabled is false; when it is true
            // the new-card interactor gets null.
            selectedPaymentOption.ps_method == PsMethod.CARD &&
                    selectedPaymentOption.payment_system_account == null -> paymentByNewBankCardInteractor.payContent(
                currentPurchaseOption,
                selectedPaymentOption,
                if(!contentPayment.changePaymentMethodEnabled) BillingUtils.getChooseMethodExtraContent(resources, contentPayment.purchaseOption, contentPayment.content) else null
            )

            selectedPaymentOption.isExistingBankCard() -> paymentBySavedBankCardInteractor.payContent(currentPurchaseOption, selectedPaymentOption)

            selectedPaymentOption.isNewSbp() ->  paymentByNewSbpInteractor.payContent(currentPurchaseOption, selectedPaymentOption)

            selectedPaymentOption.isExistingSbp() ->  paymentBySavedSbpInteractor.payContent(currentPurchaseOption, selectedPaymentOption)

            // Unlike the other card, SBP and saved SberPay branches, the new SberPay interactor
            // receives only the purchase option and not the selected payment option.
            selectedPaymentOption.isNewSberPay() ->  paymentByNewSberPayInteractor.payContent(currentPurchaseOption)

            selectedPaymentOption.isExistingSberPay() ->  paymentBySavedSberPayInteractor.payContent(currentPurchaseOption, selectedPaymentOption)

            selectedPaymentOption.ps_method == PsMethod.ANDROID -> paymentByGooglePlayInteractor.pay(currentPurchaseOption, ChatPaymentByGooglePlayInteractor.ProductType.CONTENT)

            else -> {
                // Reached when no branch matches; if Assert.fail returns, the caller gets an
                // Observable that completes without emitting any item.
                Assert.fail("Unknown ps method in PaymentContentInteractor")
                ObservableEmpty.INSTANCE
            }
        } as Observable<Any>
    }
}
