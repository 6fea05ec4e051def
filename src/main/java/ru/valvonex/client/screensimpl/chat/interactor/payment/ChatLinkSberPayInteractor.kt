/*
 * Links a SberPay payment account from within the chat flow. doBusinessLogic first emits the chat
 * state-machine request for the INITIAL event in the LINK_SBERPAY state. It then remembers
 * existing accounts, asks billing to add a SBERPAY account, opens the bank app at the returned
 * redirect URL and checks whether the account was added. Every outcome ends in showResult, which
 * completes empty, so the stream's only emissions come from the state-machine request.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ResultType
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class ChatLinkSberPayInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    private val contextDataInteractor: ChatContextDataInteractor,
    private val navigator: Navigator,
    private val paymentMethodController: PaymentMethodController,
    private val repository: ChatStateMachineRepository,
    private val rocketLinkPaymentMethodInteractor: RocketLinkPaymentMethodInteractor,
) {
    // Shows the result screen and completes the chain without emitting anything
    private fun showResult(type: ResultType): Observable<Any> {
        // Closing the current fragment and showing the result inside one transaction makes the
        // result screen replace the current one as a single navigation step.
        navigator.doInOneTransaction {
            navigator.closeCurrentFragment()
            navigator.showLinkPaymentMethodResult(contextDataInteractor.getResultInitData(type))
        }
        return Observable.empty()
    }

    /**
     * Because of startWith, the state-machine request emits before the account flow is subscribed.
     * Errors from the billing or check calls are not caught here, so they reach the subscriber as
     * errors rather than as a FAIL screen.
     */
    fun doBusinessLogic(): Observable<Any> {
        return checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling().flatMap { result ->
            when (result) {
                CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS ->
                    billingRepository.addPsAccount(PsKey.SBERPAY)
                        .flatMap { buyPs ->
                            if ((buyPs.redirect_url == null || buyPs.redirect_url.isBlank())) {
                                // A redirect URL that is null or blank, such as "  ", leaves
                                // nothing to open, so the flow ends as FAIL without reaching the
                                // bank app.
                                showResult(ResultType.FAIL)
                            } else {
                                // The UI id is set to the same "new_sberpay" value that the
                                // payment form impression below reports.
                                rocketLinkPaymentMethodInteractor.currentUiId = "new_sberpay"
                                rocketLinkPaymentMethodInteractor.rocket.sectionImpression(
                                    RocketUiFactory.paymentForm("new_sberpay"),
                                    RocketUIElement.EMPTY_ARRAY,
                                    RocketBaseEvent.Details.EMPTY,
                                    rocketLinkPaymentMethodInteractor.getPaymentFormPage()
                                )
                                // The account check below is subscribed only after the bank app
                                // has been asked to open.
                                paymentMethodController.openBankApp(buyPs.redirect_url)

                                checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.SBERPAY).flatMap { resultCheck ->
                                    when (resultCheck) {
                                        CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> {
                                            showResult(ResultType.SUCCESS)
                                        }
                                        else -> {
                                            // Any check result other than SUCCESS is shown as a
                                            // failure.
                                            showResult(ResultType.FAIL)
                                        }
                                    }
                                }
                            }
                        }

                else -> {
                    // If remembering the existing accounts does not succeed, no SberPay account is
                    // requested at all.
                    showResult(ResultType.FAIL)
                }
            }
        }
            .startWith(repository.request(ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.INITIAL,
                ChatStateMachineRepository.State.LINK_SBERPAY
            )))
    }
}
