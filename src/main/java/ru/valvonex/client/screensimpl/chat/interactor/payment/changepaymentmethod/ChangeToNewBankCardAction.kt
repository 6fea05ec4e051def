/*
 * Runs the step that follows a ready new bank card template. When invoked, it reports two
 * impressions through the interactor's rocket interactor. It then asks the chat state machine
 * repository to move to the new bank card state, passing the template payload along, and returns
 * whatever that request returns.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ChangeToNewBankCardAction(
    private val interactor: ChatChangePaymentMethodToBankCardInteractor,
    private val purchaseOption: PurchaseOption,
    private val paymentOption: PaymentOption,
    private val scenario: ChatContextData.ScenarioType,
    private val result: BankCardTemplateProviderResult
) : () -> Any? {

    /**
     * Logs the new bank card impressions and moves the chat to the new bank card step
     */
    override fun invoke(): Any? {
        interactor.rocketInteractor.paymentNewBankCardImpression(purchaseOption)
        // Precondition: the scenario must be ChangePaymentMethod, otherwise the cast throws before
        // any state change is requested; its isRenew flag goes into the impression.
        interactor.rocketInteractor.paymentBuyButtonFromNewBankCardImpression(
            purchaseOption,
            paymentOption,
            (scenario as ChatContextData.ScenarioType.ChangePaymentMethod).isRenew
        )
        // Both impressions are sent before this request, so they are recorded even when the
        // request fails.
        return interactor.repository.request(
            ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
                ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD,
                result.payload
            )
        )
    }
}
