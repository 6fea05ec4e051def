/*
 * Builds the chat contents for linking a bank card as two states of the chat state machine, and
 * each state fills the shared chatItems list in its enter hook. LINK_BANK_CARD starts from an
 * empty list and shows a bind prompt, a card input message, a card web view and an agreements
 * message. Leaving it replaces the prompt with a snapped collapsed copy and drops the three input
 * items. AMOUNT_EXCEED leads to LINK_BANK_CARD_AMOUNT_EXCEED, which appends an error message and a
 * fresh set of input items. INITIAL from either state leads back to LINK_BANK_CARD.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatLinkPaymentMethodItemProvider.LinkPaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.StateMachineDSL

object ChatLinkBankCardScenario {

    /**
     * Marked static so Java callers can call setup on the class itself, without the INSTANCE
     * reference.
     */
    @JvmStatic
    fun setup(
        setupDsl: ChatMachineDSL,
        chatItems: ArrayList<ChatItemState>,
        resources: ResourcesWrapper,
    ) {
        setupDsl.state(ChatStateMachineRepository.State.LINK_BANK_CARD) {
            val updateCard = this
            // Clearing first means every entry rebuilds the list from nothing, so no earlier
            // bubbles stay above these four. Only the web view gets data: the template passed to
            // onEnter, cast to BankCardTemplate?. Every other item is created with null.
            updateCard.onEnter { _, templateGen, _ ->
                chatItems.clear()

                // Items are added in display order: prompt, input message, web view, agreements.
                chatItems.add(
                    LinkPaymentMethod.BIND_METHOD_MESSAGE.create(
                        resources,
                        null,
                    ),
                )
                chatItems.add(
                    ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(
                        resources,
                        null,
                    ),
                )
                chatItems.add(
                    ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(
                        resources,
                        templateGen as BankCardTemplate?,
                    ),
                )
                chatItems.add(
                    LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE.create(
                        resources,
                        null,
                    ),
                )
            }

            // The collapsed copy is marked snapped before it goes into the list. It is appended
            // after the old prompt is removed, and the input items are removed after it is added.
            updateCard.onExit { _, _ ->
                removeBubbles(chatItems, arrayOf(LinkPaymentMethod.BIND_METHOD_MESSAGE))
                chatItems.add(
                    LinkPaymentMethod.BIND_MESSAGE_COLLAPSED.create(resources, null)
                        .apply { isSnapped = true },
                )
                removeBubbles(chatItems, arrayOf(ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE))
                removeBubbles(chatItems, arrayOf(ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW))
                removeBubbles(chatItems, arrayOf(LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE))
            }
            // INITIAL leads back into this same state, whose enter hook clears and refills the
            // list.
            updateCard.to(
                ChatStateMachineRepository.Event.INITIAL,
                ChatStateMachineRepository.State.LINK_BANK_CARD,
            )

            updateCard.to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED,
                ChatStateMachineRepository.State.LINK_BANK_CARD_AMOUNT_EXCEED,
            )
        }

        setupDsl.state(ChatStateMachineRepository.State.LINK_BANK_CARD_AMOUNT_EXCEED) {
            val amountExceed = this
            // Nothing is cleared here, so items already in the list stay above the new ones. The
            // error message comes first, followed by the same three input items as in
            // LINK_BANK_CARD, but without the bind prompt. When isReEnter is true the hook adds
            // nothing and leaves the list unchanged.
            amountExceed.onEnter { _, templateGen, isReEnter ->
                if (!isReEnter) {
                    chatItems.add(
                        ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE.create(
                            resources,
                            null,
                        ),
                    )

                    chatItems.add(
                        ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE.create(
                            resources,
                            null,
                        ),
                    )
                    chatItems.add(
                        ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW.create(
                            resources,
                            templateGen as BankCardTemplate?,
                        ),
                    )
                    chatItems.add(
                        LinkPaymentMethod.BANK_CARD_INPUT_AGREEMENTS_MESSAGE.create(
                            resources,
                            null,
                        ),
                    )
                }
            }

            // This state has no exit hook, so leaving it removes none of its items. INITIAL goes
            // to LINK_BANK_CARD, whose enter hook clears the list.
            amountExceed.to(
                ChatStateMachineRepository.Event.INITIAL,
                ChatStateMachineRepository.State.LINK_BANK_CARD,
            )

            amountExceed.to(
                ChatStateMachineRepository.Event.AMOUNT_EXCEED,
                ChatStateMachineRepository.State.LINK_BANK_CARD_AMOUNT_EXCEED,
            )
        }
    }
}
