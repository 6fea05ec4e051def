/*
 * Runs the SBP payment-method linking step of the subscription-invitation chat flow. A call first
 * emits a chat state chosen by isAfterError. It then remembers the payment accounts, requests an
 * SBP account with a redirect link, opens a bank app with that link and checks whether the account
 * was added. Success and failure go to observables that the caller supplies. A failed check either
 * restarts linking as a retry or moves the chat to a payment-method choice, and analytics
 * impressions go through the rocket interactor before the bank app opens.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.modelrepository.rx.BillingRepository

/**
 * Every constructor dependency is a val and the class keeps no other fields, so each call to link
 * builds a new observable chain from the injected collaborators.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val billingRepository: BillingRepository,
    internal val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    private val paymentMethodController: PaymentMethodController,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
) {

    /**
     * The returned stream first emits the items of the chat-state request picked by isAfterError,
     * then the outcome of the linking chain. onSuccess and onFail are only called once the chain
     * reaches those outcomes. A non-null bankAppSchema sends the link through that schema instead
     * of the plain bank-app opener.
     */
    fun link(
        onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
        onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
        bankAppSchema: String?,
        isAfterError: Boolean,
    ): Observable<RequestResult<ChatStateMachineAnswer>> {
        // This step runs first, and the add and check steps below only start after it emits
        // SUCCESS.
        return checkPsAccountAddedInteractor
            .rememberPsAccountsForCustomErrorHandling()
            .flatMap { result ->
                when (result) {
                    CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS -> {
                        billingRepository
                            .addPsAccountForCustomErrorHandling(PsKey.SBP)
                            .flatMap {
                                // get() may return null, so a missing response or a null, empty or
                                // whitespace-only redirect_url all go to onFail in the else
                                // branch.
                                val redirectUrl = it.get()?.redirect_url
                                if (!redirectUrl.isNullOrBlank()) {

                                    // The error-section impression is sent only on retries, and
                                    // always before the general SBP form impression.
                                    if (isAfterError) {
                                        rocketInteractor.newSbpPaymentFormErrorSectionImpression()
                                    }
                                    rocketInteractor.handlePaymentFormSectionImpression(psMethod = PsMethod.SBP)

                                    // The bank app is opened while this flatMap callback runs,
                                    // before the account check below is subscribed.
                                    if (bankAppSchema != null) {
                                        paymentMethodController.openBankAppDirectlyByNspkSchema(
                                            link = redirectUrl,
                                            schema = bankAppSchema
                                        )
                                    } else {
                                        paymentMethodController.openBankApp(link = redirectUrl)
                                    }

                                    checkPsAccountAddedInteractor
                                        .checkPsAccountAdded(PsKey.SBP)
                                        .flatMap { result ->
                                            when (result) {
                                                // Only a SUCCESS check result reaches onSuccess.
                                                // Every other result falls through to reloading the
                                                // options.
                                                CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> {
                                                    onSuccess()
                                                }
                                                else -> {
                                                    // The subscription product options are reloaded and
                                                    // turned into the list of payment methods that can
                                                    // be linked instead.
                                                    billingRepository
                                                        .getSubscriptionProductOptions(false, true, true)
                                                        .flatMap { productOptionBundles ->
                                                            val paymentMethods = paymentMethodsInteractor.getLinkPaymentMethods(productOptionBundles)
                                                            // With a single method and no bank selection, retry linking via SBP directly
                                                            if (paymentMethods.size == 1 && !abTestsManager.sbpBankSelectionEnabled) {
                                                                // Restarts the whole flow with isAfterError = true.
                                                                // The new attempt therefore first emits the
                                                                // CHECK_ERROR_LINK_SBP state and sends the
                                                                // error-section impression. Each further failed
                                                                // check nests another call.
                                                                link(
                                                                    onSuccess = onSuccess,
                                                                    onFail = onFail,
                                                                    bankAppSchema = bankAppSchema,
                                                                    isAfterError = true
                                                                )
                                                            } else {
                                                                // With more than one method, or with bank selection
                                                                // enabled, the chat moves to the
                                                                // choose-payment-method state. The method list is
                                                                // carried in the payload type of the sibling link
                                                                // interactor.
                                                                repository.request(
                                                                    ChatStateMachineRepository.Parameters(
                                                                        state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                                        event = ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                                                                        payload = ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload(
                                                                            paymentMethods = paymentMethods
                                                                        ),
                                                                    ),
                                                                )
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                } else {
                                    // Reached when there is no usable redirect URL, so no bank app
                                    // is opened and no impressions are sent.
                                    onFail()
                                }
                            }
                    }
                    else -> {
                        // Reached for any result other than SUCCESS from remembering accounts, so
                        // no SBP account is requested.
                        onFail()
                    }
                }
            }
            .startWith(
                with(repository) {
                    // request is called when link itself runs, not on subscription. startWith
                    // subscribes to its result and emits all of its items before the linking chain
                    // above is subscribed.
                    if (isAfterError) {
                        request(
                            ChatStateMachineRepository.Parameters(
                                state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP,
                                event = ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
                            )
                        )
                    } else {
                        request(
                            ChatStateMachineRepository.Parameters(
                                state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP,
                                event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                            )
                        )
                    }
                }
            )
    }
}
