/*
 * Builds the bubbles shown when a payment check failed and the user has to pick a method again. It
 * appends four chat items in a fixed order, and only the method-choice item receives data, taken
 * from the payload's paymentMethods. The event and turbo arguments are ignored.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalLinkInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup3OnEnter(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (
    @ParameterName(name = "event") ChatStateMachineRepository.Event?,
    @ParameterName(name = "payload") ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload,
    @ParameterName(name = "turbo") Boolean
) -> Unit {

    /**
     * The items appear in the chat in the order they are added: error, collapsed link-card text,
     * method choice, agreements. Reordering these calls changes what the user sees.
     */
    override fun invoke(
        event: ChatStateMachineRepository.Event?,
        payload: ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload,
        turbo: Boolean
    ) {
        // The error bubble needs no data, so null is passed as its second argument.
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE.create(
                resources,
                null
            )
        )
        // The collapsed link-card text is not removed by Setup3OnExit. Only the Setup4 and Setup5
        // exit handlers list it for removal.
        chatItems.add(
            ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED.create(
                resources,
                null
            )
        )
        // This is the only bubble here that is built from runtime data, namely the methods offered
        // in the payload.
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE.create(
                resources,
                payload.paymentMethods
            )
        )
        // The agreements bubble is added last, so it sits below the method choice.
        chatItems.add(
            ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS.create(
                resources,
                null
            )
        )
    }

}
