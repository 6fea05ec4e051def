package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.PaymentResultContentData
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

/**
 * Produces the outcomes of the chat's content-payment scenario. Amount-exceed and check errors log
 * an error impression, then either move the chat state machine to a choose-method state or defer
 * to a caller-given provider. Failure and success open a result screen through the navigator.
 * Every method casts the current scenario to PaymentContent, so calls are only valid while that
 * scenario is active; any other scenario makes the cast throw ClassCastException.
 */
@BasePresenterScope
class ChatPaymentContentResultInteractor @Inject constructor(
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val navigatorInteractor: ChatNavigatorInteractor,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val resources: ResourcesWrapper,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
) {

    /**
     * The default provider runs only when changing the method is disabled: it calls Assert.fail
     * and then returns ObservableEmpty.INSTANCE. A caller whose scenario disallows changing the
     * method should therefore pass its own provider.
     */
    fun provideAmountExceed(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<*> = {
            Assert.fail("No openDirectlyMethodResultProvider provided for amount exceed error")
            ObservableEmpty.INSTANCE
        }
    ): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val currentScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentContent

        // The short hidden card number is built only when the failed option has a saved account;
        // otherwise null goes to the message builder, which then gets no card number to show.
        val hiddenCardNumberNew = if (paymentOption.payment_system_account != null) {
            BillingUtils.getHiddenCardNumber(paymentOption.payment_system_account!!.title, CardNumberVariant.SHORT)
        } else null
        val message = BillingUtils.getAmountExceedErrorMessageTitle(hiddenCardNumberNew, resources)
        // This method is resolved against the scenario's current option's account id, not the
        // failed option's, and only feeds the section name of the error impression.
        val paymentMethod = paymentMethodsInteractor.getPaymentMethod(
            paymentOption, currentScenario.currentPaymentOption?.payment_system_account?.id
        )
        val error = RocketEvent.Error()
        error.mMessage = message
        // Only this path sets mCode, using the amount-exceed MAPI error code; provideCheckError
        // leaves the code unset.
        error.mCode = RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
        // A missing account is sent as -1. For example, an account with id 42 gives 42, and an
        // option without an account gives -1.
        error.mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
        // The error impression is sent before the branch, so it is logged whether or not the user
        // may pick another method.
        rocketPaymentContentInteractor.rocket.sectionImpression(
            RocketUiFactory.errorPopup("payment_form", message),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForPaymentError(RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)),
            RocketPaymentContentInteractor.getRocketPurchase(purchaseOption, paymentOption.ps_key),
            error,
            rocketPaymentContentInteractor.getPaymentFormPage()
        )

        return if (currentScenario.changePaymentMethodEnabled) {
            // The failed option's saved account id is passed along so the list is built around it.
            val psAccountId = paymentOption.payment_system_account?.id
            // The list comes from options filtered by available apps, with no last-used title, and
            // with the failed account's id passed as ownSpentId.
            val methods = paymentMethodsInteractor.getPaymentMethods(
                paymentOptions = paymentMethodsInteractor.getAvailablePaymentOptionsByAvailableApps(purchaseOption),
                lastUsedMethodTitle = null,
                ownSpentId = psAccountId,
            )

            // Resolved with a null account id, unlike the lookup above, so the selection
            // impression is tied to the failed option itself.
            val availablePaymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
            // Both impressions are logged from the same methods list that goes into the state
            // machine payload below.
            rocketPaymentContentInteractor.errorPaymentSelectionImpression(methods, purchaseOption, availablePaymentMethod)
            rocketPaymentContentInteractor.showMoreButtonSectionImpressionIfNeeded(methods)

            // The returned observable is whatever the repository yields for moving to the
            // amount-exceed choose-method state. The payload carries the methods together with the
            // failed option's account.
            repository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD,
                    PaymentErrorPayload(methods, paymentOption.payment_system_account)
                )
            )
        } else {
            // When method changes are disabled, the result comes entirely from the caller's
            // provider.
            openDirectlyMethodResultProvider.invoke()
        }
    }

    /**
     * Follows the same flow as provideAmountExceed, except that the message is a fixed string
     * resource and the error carries no code.
     */
    fun provideCheckError(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<*> = {
            Assert.fail("No openDirectlyMethodResultProvider provided for check error")
            ObservableEmpty.INSTANCE
        }
    ): Observable<*> {
        val contextData = chatContextDataInteractor.chatContextData
        val currentScenario = contextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        // Resolved with a null account id; it is used only for the section name of the error
        // impression.
        val paymentMethod = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        val message = resources.getString(2131952306)
        val error = RocketEvent.Error()
        error.mMessage = message
        // As in provideAmountExceed, an option without an account is reported as -1.
        error.mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
        rocketPaymentContentInteractor.rocket.sectionImpression(
            RocketUiFactory.errorPopup("payment_form", message),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForPaymentError(RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)),
            RocketPaymentContentInteractor.getRocketPurchase(purchaseOption, paymentOption.ps_key),
            error,
            rocketPaymentContentInteractor.getPaymentFormPage()
        )

        return if (currentScenario.changePaymentMethodEnabled) {
            // This uses the single-argument overload, so there is no app filtering step and no
            // ownSpentId here.
            val methods = paymentMethodsInteractor.getPaymentMethods(purchaseOption)

            // The selection impression is keyed on the scenario's current option rather than on
            // the failed option.
            rocketPaymentContentInteractor.errorPaymentSelectionImpression(methods, purchaseOption, paymentMethodsInteractor.getPaymentMethod(currentScenario.currentPaymentOption, null))
            rocketPaymentContentInteractor.showMoreButtonSectionImpressionIfNeeded(methods)

            // Unlike the amount-exceed path, the payload is the methods list alone, with no
            // account attached.
            repository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                    ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD,
                    methods
                )
            )
        } else {
            openDirectlyMethodResultProvider.invoke()
        }
    }

    /**
     * Navigation happens synchronously inside this call; the returned empty observable only
     * completes and emits no items.
     */
    fun provideFail(errorCode: Int, errorMessage: String?): ObservableEmpty {
        val contentData = chatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        // The account id is null when the current option or its account is missing.
        val errorInfo = PaymentErrorInfo(
            errorCode,
            errorMessage,
            contentData.currentPaymentOption?.payment_system_account?.id,
        )
        doBusinessLogic(ErrorResultType.CONTENT, errorInfo)
        return ObservableEmpty.INSTANCE as ObservableEmpty
    }

    /**
     * Opens the error result screen of the scenario's content with the given error (a failed
     * payment, or content that is bought already) through the navigator.
     */
    fun doBusinessLogic(errorResultType: ErrorResultType, errorInfo: PaymentErrorInfo) {
        // Reads the shared chat context to get the navigation context and the current
        // PaymentContent scenario.
        val currentContextData = chatContextDataInteractor.chatContextData
        val contentData = currentContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        // A missing navigation context falls back to FROM_SOMEWHERE and a missing duration to -1.
        // For example, a scenario with no duration opens the screen with -1.
        navigatorInteractor.doBusinessLogic(
            PaymentErrorResultInitData(
                errorResultType,
                errorInfo,
                currentContextData.navigationContext ?: NavigationContext.FROM_SOMEWHERE,
                contentData.duration ?: -1,
                contentData = PaymentResultContentData(
                    contentData.contentId, contentData.objectType, contentData.quality, contentData.ownershipType, contentData.isPreorder
                )
            )
        )
    }

    /**
     * With a purchase, the success screen opens synchronously; both branches return the same empty
     * observable.
     */
    fun provideSuccess(billingPurchase: BillingPurchase?): ObservableEmpty {
        val result: ObservableEmpty
        if (billingPurchase != null) {
            val currentContextData = chatContextDataInteractor.chatContextData
            val contentData = currentContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
            navigatorInteractor.doBusinessLogic(
                PaymentSuccessResultInitData(
                    SuccessResultType.CONTENT,
                    SuccessResultSubtype.SUCCESS_PURCHASE,
                    currentContextData.navigationContext ?: NavigationContext.FROM_SOMEWHERE,
                    if (billingPurchase.credit_id > 0) billingPurchase.credit_id else null,
                    contentData.duration ?: -1,
                    contentData = PaymentResultContentData(
                        contentData.contentId, contentData.objectType, contentData.quality, contentData.ownershipType, contentData.isPreorder
                    )
                )
            )
            result = ObservableEmpty.INSTANCE as ObservableEmpty
        } else {
            // The result is assigned before Assert.fail, so that a null purchase still ends with
            // an empty observable and no navigation if the failure does not interrupt the call.
            result = ObservableEmpty.INSTANCE as ObservableEmpty
            Assert.fail("Can't provide success result without billingPurchase")
        }
        return result
    }

}
