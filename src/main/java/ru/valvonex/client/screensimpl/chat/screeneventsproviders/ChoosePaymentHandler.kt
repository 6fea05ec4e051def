/*
 * Handles a ChoosePayment event in the change-payment-method scenario. It stops the running status
 * check for the current option, builds the list of payment methods to choose from, and asks the
 * chat state machine to move to a choose-method state. The provider supplies the interactors and
 * the repository, the scenario data is read and changed in place, and the presenter runs the
 * resulting request. With force-renew error info present, the request targets an error-specific
 * state and carries a PaymentErrorPayload; otherwise it targets the plain choose-method state and
 * carries the bare method list.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.ChoosePayment
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

/**
 * Обработчик ChoosePayment в [ChatChangePaymentMethodScreenEventsProvider]
 */
internal class ChoosePaymentHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val currentData: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val presenter: ChatPresenter,
) {
    /**
     * Order matters here: the abort and the reset of currentPaymentOption run before the purchase
     * option check. So even when the handler returns early, the old status check is stopped and no
     * option stays selected.
     */
    suspend operator fun invoke(choosePayment: ChoosePayment) {
        with(provider) {
            // Останавливаем проверку статуса оплаты для текущего способа оплаты
            changePaymentMethodByNewPaymentOptionInteractor.abort(currentData.currentPaymentOption?.ps_method)
            // The reset comes only after the abort, because abort needs the ps_method of the
            // option being cleared; with no current option, abort receives null.
            currentData.currentPaymentOption = null

            val purchaseOption = currentData.purchaseOption
            // Without a purchase option there is nothing to list, so no analytics are sent and no
            // state change is requested.
            if (purchaseOption == null) {
                return
            }
            val forceRenewErrorInfo = currentData.forceRenewErrorInfo
            val repositoryParameters = if (forceRenewErrorInfo != null) {
                val chatEvent = Event.CHOOSE_PAYMENT_METHOD
                // Example: type AMOUNT_EXCEED goes to
                // FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD, and every other type goes to
                // FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD.
                val nextState = when (forceRenewErrorInfo.type) {
                    PaymentErrorInfo.Type.AMOUNT_EXCEED -> State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
                    else -> State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD
                }
                // Both error branches exclude the account from the error info.
                val errorChoosePaymentMethodData = when (forceRenewErrorInfo.type) {
                    PaymentErrorInfo.Type.AMOUNT_EXCEED -> {
                        // Both branches build the same payload, so only the target state depends
                        // on the error type. The method list is fetched with the account id from
                        // the error info, and the tried account is carried along.
                        val paymentErrorPayload = PaymentErrorPayload(
                            paymentMethods = paymentMethodsInteractor.getChangePaymentMethods(
                                purchaseOption = purchaseOption,
                                currentPurchaseOptionTitle = currentData.currentRenewalMethodTitle,
                                ownSpentId = currentData.forceRenewErrorInfo?.psAccountId,
                            ),
                            triedPsAccount = currentData.forceRenewErrorInfo?.triedPsAccount,
                        )
                        // Impressions are sent for the exact list put into the payload, so
                        // analytics report the same items that go to the state machine.
                        with(rocketInteractor) {
                            paymentSelectionImpression(paymentErrorPayload.paymentMethods)
                            showMoreButtonSectionImpressionIfNeeded(paymentErrorPayload.paymentMethods)
                        }
                        paymentErrorPayload
                    }

                    else -> {
                        val paymentErrorPayload = PaymentErrorPayload(
                            paymentMethods = paymentMethodsInteractor.getChangePaymentMethods(
                                purchaseOption = purchaseOption,
                                currentPurchaseOptionTitle = currentData.currentRenewalMethodTitle,
                                ownSpentId = currentData.forceRenewErrorInfo?.psAccountId,
                            ),
                            triedPsAccount = currentData.forceRenewErrorInfo?.triedPsAccount,
                        )
                        with(rocketInteractor) {
                            paymentSelectionImpression(paymentErrorPayload.paymentMethods)
                            showMoreButtonSectionImpressionIfNeeded(paymentErrorPayload.paymentMethods)
                        }
                        paymentErrorPayload
                    }
                }
                Parameters(
                    event = chatEvent,
                    state = nextState,
                    payload = errorChoosePaymentMethodData,
                )
            } else {
                // Without error info, the list is fetched without an own account id, and the
                // payload is the bare list rather than a PaymentErrorPayload.
                val items = paymentMethodsInteractor.getChangePaymentMethods(
                    purchaseOption = purchaseOption,
                    currentPurchaseOptionTitle = currentData.currentRenewalMethodTitle,
                )
                with(rocketInteractor) {
                    paymentSelectionImpression(items)
                    showMoreButtonSectionImpressionIfNeeded(items)
                }
                Parameters(
                    event = Event.CHOOSE_PAYMENT_METHOD,
                    state = State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD,
                    payload = items,
                )
            }

            rocketInteractor.changePaymentMethodButtonClick()
            // The request is fired under the ChoosePayment key with no interim screen state, and
            // only after the button-click analytics.
            presenter.fire(repository.request(repositoryParameters), ChoosePayment::class.java, null)
        }
    }
}
