/*
 * Drives the chat flow that links an SBP payment account. It first records the current
 * payment-system accounts and asks billing for a redirect link, then opens a bank app with that
 * link. After that it checks whether the account was added and either shows the result screen or
 * reruns the flow in an error state. Every public entry point pushes an event/state pair into the
 * chat state machine repository, which moves the chat to the matching step. Failures end the flow
 * by closing the current fragment and showing the link result screen, then returning an empty
 * stream.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject

/**
 * checkPsAccountAddedInteractor is internal and so visible across the module, unlike the other
 * dependencies, which are private.
 */
@BasePresenterScope
class ChatLinkSbpInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    internal val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    private val contextDataInteractor: ChatContextDataInteractor,
    private val navigator: Navigator,
    private val paymentMethodController: PaymentMethodController,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketInteractor: RocketLinkPaymentMethodInteractor,
    private val strings: StringResourceWrapper,
) {

    /**
     * startWith emits the state machine request first, so the chat enters LINK_SBP (or
     * LINK_SBP_CHECK_ERROR when isAfterError) before the upstream emits; a non-null bankAppSchema
     * opens that bank app directly and makes a failed check fall back to the bank choice instead
     * of a restart.
     */
    fun doBusinessLogic(isAfterError: Boolean = false, bankAppSchema: String? = null): Observable<Any> =
        checkPsAccountAddedInteractor
            .rememberPsAccountsForCustomErrorHandling()
            .flatMap { result ->
                when (result) {
                    // Only SUCCESS from remembering the accounts continues; any other result ends
                    // in the FAIL result screen.
                    CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS -> {
                        // A SuccessResult here carries a RedirectUrl whose redirect_url is the
                        // link handed to the bank app.
                        billingRepository.addPsAccountForCustomErrorHandling(PsKey.SBP)
                            .flatMap { result ->
                                if (result is SuccessResult<*>) {
                                    // A null payload or a null field leaves redirectUrl null,
                                    // which the blank check below treats like an empty link.
                                    val redirectUrl = (result.mT as RedirectUrl?)?.redirect_url
                                    if (redirectUrl?.isNotBlank() == true) {
                                        // On a retry the form error event is sent with the
                                        // localized something-went-wrong text before the
                                        // impression.
                                        if (isAfterError) {
                                            rocketInteractor.paymentFormError(
                                                PsMethod.SBP,
                                                strings.getString(R.string.chat_something_went_wrong)
                                            )
                                        }
                                        rocketInteractor.paymentFormImpression("new_sbp", PsMethod.IVI, PsKey.IVI)
                                        // With a schema, the app is opened through
                                        // openBankAppDirectlyByNspkSchema; with none, openBankApp
                                        // is called with the link alone.
                                        bankAppSchema?.let {
                                            paymentMethodController.openBankAppDirectlyByNspkSchema(
                                                redirectUrl,
                                                it
                                            )
                                        } ?: paymentMethodController.openBankApp(redirectUrl)
                                        // The check is chained after the app is opened; its result
                                        // decides between the success screen and another attempt.
                                        checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.SBP)
                                            .flatMap { checkResult ->
                                                when (checkResult) {
                                                    CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> {
                                                        showResult(ResultType.SUCCESS)
                                                    }

                                                    else -> {
                                                        // With a known bank app the user picks a bank again,
                                                        // otherwise the flow restarts in the error state
                                                        (bankAppSchema?.let {
                                                            // Both retry paths pass true, so the chat shows the
                                                            // error variant of the next step.
                                                            provideBankChoice(true)
                                                        }
                                                            ?: doBusinessLogic(true))
                                                    }
                                                }
                                            }
                                    } else {
                                        // A blank or missing redirect link ends the flow as FAIL
                                        // without opening any app.
                                        showResult(ResultType.FAIL)
                                    }
                                } else {
                                    // Any non-success result from adding the account also ends as
                                    // FAIL.
                                    showResult(ResultType.FAIL)
                                }
                            }
                    }

                    else -> {
                        showResult(ResultType.FAIL)
                    }
                }
            }
            .startWith(
                repository.request(
                    if (isAfterError) {
                        // The retry state shows the check error without offering a bank choice.
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                            ChatStateMachineRepository.State.LINK_SBP_CHECK_ERROR,
                        )
                    } else {
                        ChatStateMachineRepository.Parameters(
                            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                            ChatStateMachineRepository.State.LINK_SBP,
                        )
                    }
                )
            )

    /**
     * Loads the stored accounts and turns them into a bank choice step; isAfterError selects the
     * error variant of the event and state.
     */
    fun provideBankChoice(isAfterError: Boolean = false): Observable<Any> =
        billingRepository.getPsAccountsForCustomErrorHandling().flatMap { result ->
            provideBankChoiceFor(result, isAfterError)
        }

    private fun provideBankChoiceFor(
        result: RequestResult<Array<PaymentSystemAccount>>,
        isAfterError: Boolean
    ): Observable<out Any> =
        if (result is SuccessResult<*>) {
            // The cast is unchecked because the generic payload type is erased; a null payload
            // becomes an empty array, so getNewSbpPaymentMethod always receives a non-null array.
            @Suppress("UNCHECKED_CAST")
            val addedAccounts = (result.mT as Array<PaymentSystemAccount>?) ?: emptyArray()
            // linkMethods holds at most one entry, the new SBP method; listOfNotNull drops it when
            // getNewSbpPaymentMethod returns null, leaving the list empty.
            val methods = PaymentMethodsInteractor.PaymentMethods(
                existingMethods = emptyList(),
                linkMethods = listOfNotNull(
                    paymentMethodsInteractor.getNewSbpPaymentMethod(true, addedAccounts)
                ),
                isError = isAfterError,
                withSbpSubitems = true
            )
            // The impression is sent with the same methods object that the state machine request
            // carries.
            rocketInteractor.paymentChoiceImpression(methods)
            repository.request(
                if (isAfterError) {
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                        ChatStateMachineRepository.State.LINK_SBP_CHECK_ERROR_CHOOSE_BANK,
                        methods
                    )
                } else {
                    ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                        ChatStateMachineRepository.State.LINK_SBP_CHOOSE_BANK,
                        methods
                    )
                }
            )
        } else {
            // A failed account load skips the choice and shows FAIL.
            showResult(ResultType.FAIL)
        }

    /**
     * Navigation happens when showResult is called inside the flatMap lambdas, not when the
     * returned Observable is subscribed; the empty Observable then completes that branch without
     * emitting.
     */
    private fun showResult(resultType: ResultType): Observable<Any> {
        // Closing the chat fragment and showing the result screen run together in one navigator
        // transaction.
        navigator.doInOneTransaction {
            navigator.closeCurrentFragment()
            navigator.showLinkPaymentMethodResult(contextDataInteractor.getResultInitData(resultType))
        }
        return Observable.empty()
    }
}
