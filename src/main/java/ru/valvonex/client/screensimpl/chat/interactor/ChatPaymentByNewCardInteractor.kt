/*
 * Pays for a purchase option with a new card inside the chat and turns the payment result into a
 * chat state machine answer. The payment result is first mapped to an answer, and the next step is
 * chosen from its actions. For the initial call, funnel and response events are sent. Finally the
 * answer is adjusted for redirected and multi-operator options. The repository, context data
 * interactor and result interactor are shared with the rest of the chat flow.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAction
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption

@BasePresenterScope
class ChatPaymentByNewCardInteractor @Inject constructor(
    val mChatPaymentInteractor: ChatPaymentInteractor,
    val mPaymentInteractor: PaymentInteractor,
    val mChatResultInteractor: ChatResultInteractor,
    val mRepository: ChatStateMachineRepository,
    val mRocketPaymentInteractor: RocketPaymentInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatPaymentByNewCardInteractor.Params> {

    override fun doBusinessLogic(parameters: Params): Observable<RequestResult<ChatStateMachineAnswer>> {

        val purchaseOption = parameters.purchaseOption
        if (purchaseOption == null) {
            // A missing purchase option yields a stream that completes without emitting any
            // answer.
            return Observable.empty()
        }
        // The first inactive card option is the one paid with; it may be null when the option has
        // none.
        val notActiveCard = purchaseOption.getNotActivePaymentOptions(PsMethod.CARD).firstOrNull()
        val activeCard =
            purchaseOption.getActivePaymentOptions(PsMethod.CARD).firstOrNull { !it.payment_system_account.isExpired }

        val hasAndroid = purchaseOption.hasPaymentOptions(PsMethod.ANDROID)
        val hasIvi = purchaseOption.getPaymentOption(PsMethod.IVI) != null
        // Equivalent to hasAndroid || activeCard != null || hasIvi: for example, no Android
        // billing, only an expired card and no IVI option give false.
        val hasAnyPaymentWay = !(!hasAndroid && activeCard == null && !hasIvi)

        return mPaymentInteractor.pay(
            PurchaseParams()
                .setPurchaseOption(purchaseOption)
                .setPaymentOption(notActiveCard)

        )
            .compose(RxUtils.betterErrorStackTrace())
            .flatMap { paymentResult ->
                Observable.just(paymentResult)
                    .flatMap(ChatPaymentInteractor.createPaymentResultMapper())
                    .flatMap { result ->

                        val newPurchaseOptionResult = result.getMessages().firstOrNull()?.purchaseOption ?: purchaseOption
                        // There are three outcomes: a success action is replaced by the result
                        // interactor's answer for SUCCESS_PURCHASE_OPERATION, other actions pass
                        // through unchanged, and an answer without actions restarts the chat.
                        val tmpResult: Observable<RequestResult<ChatStateMachineAnswer>> = if (result.hasAction(ChatStateMachineAction.SUCCESS_PURCHASE_OPERATION)) {
                            Observable.just(
                                mChatResultInteractor.doBusinessLogic(
                                    ChatStateMachineAction.SUCCESS_PURCHASE_OPERATION
                                )
                            )
                        } else if (result.getActions().isNotEmpty()) {
                            Observable.just(result)
                        } else {
                            // Without any actions the chat restarts from the root scenario
                            mChatContextDataInteractor.setScenarioData(ChatContextData.ScenarioType.ROOT)
                            // The scenario is set to ROOT and the repository popped to its root
                            // before prepareAndPush builds the answer that is emitted.
                            mRepository.popUntilRoot()
                            mChatContextDataInteractor.prepareAndPush()
                        }

                        tmpResult
                            .doOnNext {

                                // Any message asking to open payment, not only the first, triggers
                                // a window funnel update.
                                it.getMessages().firstOrNull { it?.action === ChatStateMachineAction.OPEN_PAYMENT }?.let {
                                    mRepository.updateWindowFunnel()
                                }

                            }.doOnNext {

                                val purchaseOptionRes = it.getMessages().firstOrNull()?.purchaseOption

                                // Funnel events are sent only for the initial call and only when
                                // the first message carries a purchase option.
                                if (parameters.isInitial) {
                                    if (purchaseOptionRes != null) {
                                        val submodule = purchaseOptionRes.submodel()
                                        if (submodule != null) {
                                            // For example, an option offering only an expired card
                                            // and no other method reports no_payment_method. The
                                            // payment method reported is mapped from the inactive
                                            // card's payment system, or is null when there is
                                            // none.
                                            val name = if (hasAnyPaymentWay) "payments_done" else "no_payment_method"

                                            mRepository.updateFunnel(
                                                name = name,
                                                reason = null,
                                                userRole = null,
                                                userObjectStart = null,
                                                paymentMethod = RocketPaymentInteractor.mapPaymentMethodTypeForRocket(notActiveCard
                                                    ?.payment_system_account
                                                    ?.payment_system),
                                                rocketModel = submodule,
                                                removeNotificationsOnExit = null,
                                                isRocketInitial = true,
                                            )
                                        }

                                        // The autorenew funnel is sent only when no payment way
                                        // exists, using the trial flag of the option from the
                                        // payment result or, failing that, the original option.
                                        if (!hasAnyPaymentWay) {
                                            if (isAutoRenewCheckboxVisible(purchaseOptionRes, submodule, newPurchaseOptionResult.is_act_free_trial)) {
                                                mRepository.updateFunnel(name = "payments_autorenew", reason = null, userRole = null, userObjectStart = null, true)
                                            }
                                        }
                                    }
                                }
                            }.map { res ->
                                res.apply {
                                    // Receives both the requested option and the option of the
                                    // first message, which may be null.
                                    copyInitialSubModel(purchaseOption, getMessages().firstOrNull()?.purchaseOption)
                                }
                            }.doOnNext {
                                val purchaseOptionRes = it.getMessages().firstOrNull()?.purchaseOption
                                // Like the funnel, the subscription payment response event is sent
                                // only on the initial call.
                                if (purchaseOptionRes != null && parameters.isInitial) {
                                    mRepository.sendSubPayRespEvent(
                                        initial = true,
                                        from = null,
                                        purchaseOption = purchaseOptionRes
                                    )
                                }
                            }
                            .map {
                                // These checks use the requested purchase option, not the one
                                // returned by the payment.
                                if (purchaseOption.is_redirect_rocket && !purchaseOption.is_integrated) {
                                    // For redirect options that are not integrated, the first
                                    // message is re-emitted with the REDIRECTED_PAYMENT action and
                                    // the isPurchased flag as doubleSubmitPayment. An error result
                                    // or an answer without messages is returned unchanged.
                                    it.fold(
                                        value = { result ->
                                            result.getMessages().firstOrNull()?.let { answer ->
                                                folded(
                                                    answer.copy(
                                                        action = ChatStateMachineAction.REDIRECTED_PAYMENT,
                                                        doubleSubmitPayment = parameters.isPurchased
                                                    )
                                                )
                                            } ?: it
                                        },
                                        onError = { return@map it },
                                    )
                                } else if (purchaseOption.hasPaymentOptions(PsMethod.MULTY_OPERATOR)) {
                                    // Multi-operator options get the requested option attached to
                                    // the first message; errors and empty answers pass through as
                                    // they are.
                                    it.fold(
                                        value = { result ->
                                            result.getMessages().firstOrNull()?.let { answer ->
                                                folded(
                                                    answer.copy(purchaseOptionForMulty = purchaseOption)
                                                )
                                            } ?: it
                                        },
                                        onError = { _ -> it },
                                    )
                                } else {
                                    it
                                }
                            }
                    }
            }

    }

    /**
     * Inputs for one payment call: isInitial switches funnel and response events on, and
     * isPurchased is forwarded as doubleSubmitPayment for redirected payments.
     */
    class Params(
        var purchaseOption: PurchaseOption?,
        var isInitial: Boolean,
        val isPurchased: Boolean
    )
}
