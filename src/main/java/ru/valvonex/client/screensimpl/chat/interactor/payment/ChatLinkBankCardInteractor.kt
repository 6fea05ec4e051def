/*
 * Starts linking a bank card from the chat and routes the outcome either into the chat state
 * machine or to a result screen. doBusinessLogic chains four asynchronous steps: remember the
 * existing payment accounts, request a new card account, load a card template from the returned
 * redirect URL, then act on the template status. Statuses that need a chat step become
 * ChatStateMachineRepository requests that carry the template payload. Terminal outcomes close the
 * current fragment and open the link result screen through startBankCardError, and the remaining
 * statuses complete empty.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.constants.ResultType
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class ChatLinkBankCardInteractor @Inject constructor(
    private val repository: ChatStateMachineRepository,
    private val billingRepository: BillingRepository,
    private val navigator: Navigator,
    private val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractor,
    private val bankCardTemplateProvider: BankCardTemplateProvider,
    private val strings: StringResourceWrapper,
    private val contextDataInteractor: ChatContextDataInteractor,
) {

    fun doBusinessLogic(): Observable<*> {
        // Every later step is chained with flatMap, so each emission here starts its own
        // add-account request, and nothing runs until the returned Observable is subscribed.
        return checkPsAccountAddedInteractor.rememberPsAccounts()
            .flatMap {
                billingRepository.addPsAccount(PsKey.CARDS)
                    .flatMap { redirectUrl ->
                        if(redirectUrl.redirect_url.isNullOrBlank()) {
                            // A missing or blank redirect URL leaves no template to load, so the
                            // FAIL result screen is shown and this branch completes without
                            // emitting.
                            navigator.doInOneTransaction{ startBankCardError(ResultType.FAIL) }
                            Observable.empty()
                        } else {
                            // Loads the card template for the redirect URL with a label from
                            // string resources; the status of each answer picks the branch below.
                            bankCardTemplateProvider.provideBankCardTemplate(
                                redirectUrl.redirect_url,
                                strings.getString(2131952253)
                            ).flatMap { answer ->
                            when (answer.status) {
                                // Amount limit hit: the state machine is asked to move to
                                // LINK_BANK_CARD_AMOUNT_EXCEED with the answer payload, and its
                                // answer becomes this stream's output.
                                BankCardTemplateProviderResult.Status.EXCEPTION_AMOUNT_EXCEED -> {
                                    val params = ChatStateMachineRepository.Parameters(
                                        ChatStateMachineRepository.Event.AMOUNT_EXCEED,
                                        ChatStateMachineRepository.State.LINK_BANK_CARD_AMOUNT_EXCEED,
                                        answer.payload
                                    )
                                    repository.request(params)
                                }

                                // CARD_3DS and SUCCESS both complete empty here, with no
                                // navigation and no state machine request.
                                BankCardTemplateProviderResult.Status.CARD_3DS -> {
                                    Observable.empty<Any?>()
                                }

                                BankCardTemplateProviderResult.Status.SUCCESS -> {
                                    Observable.empty<Any?>()
                                }

                                BankCardTemplateProviderResult.Status.TEMPLATE_PREPARED -> {
                                    // A prepared template sends the INITIAL event into
                                    // LINK_BANK_CARD and hands over the template payload.
                                    val params = ChatStateMachineRepository.Parameters(
                                        ChatStateMachineRepository.Event.INITIAL,
                                        ChatStateMachineRepository.State.LINK_BANK_CARD,
                                        answer.payload
                                    )
                                    repository.request(params)
                                }

                                BankCardTemplateProviderResult.Status.BUTTON_CLICK_EVENT -> {
                                    // Polls for the new card account up to
                                    // BillingUtils.attemptCount times. The lambda reports
                                    // FAIL; each emission from the check reports SUCCESS.
                                    checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.CARDS, BillingUtils.attemptCount) {
                                        navigator.doInOneTransaction{ startBankCardError(ResultType.FAIL) }
                                    }.flatMap {
                                        navigator.doInOneTransaction{ startBankCardError(ResultType.SUCCESS) }

                                        // Completes empty after navigating, so poll emissions
                                        // never reach the caller's stream.
                                        Observable.empty<Any?>()
                                    }
                                }

                                else -> {
                                    // Any status not listed above is treated as failure: the FAIL
                                    // result screen is shown, then the branch completes empty.
                                    navigator.doInOneTransaction{ startBankCardError(ResultType.FAIL) }
                                    Observable.empty<Any?>()
                                }
                            }
                        }
                        }
                    }
            }
    }

    /**
     * Serves both outcomes; the ResultType selects the init data for the result screen. The
     * current fragment is closed before the result screen is shown. Every caller here wraps this
     * call in navigator.doInOneTransaction.
     */
    private fun startBankCardError(result: ResultType) {
        navigator.closeCurrentFragment()
        navigator.showLinkPaymentMethodResult(contextDataInteractor.getResultInitData(result))
    }

}
