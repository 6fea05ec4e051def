/*
 * Sets up the auth payment state: it registers ChatAuthPaymentEnterAction as the enter hook and
 * then pairs each outgoing event with a target state. Each target is chosen once, while invoke
 * runs, from contextData.currentScenario at that moment, so a later scenario change does not alter
 * the pairs already registered. Payment method events branch by scenario type. The other events go
 * to a fixed state whatever the scenario. The same chatItems list and context objects are handed
 * to the enter action, which edits the list when the state is entered.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAuthPaymentStateConfigurer(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val mChatContextData: ChatContextData?,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        // The enter action stores references to the list and contexts, so it reads
        // contextData.currentScenario when it fires, not now.
        state.onEnter(
            ChatAuthPaymentEnterAction(
                contextData = contextData,
                chatItems = chatItems,
                mChatContextData = mChatContextData,
                resourcesWrapper = resourcesWrapper,
            )
        )
        // Four scenario types have their own choose-method state; any other type, including
        // PaymentSubscription, goes to PAYMENT_SUBSCRIPTION_CHOOSE_METHOD.
        state.to(
            Event.CHOOSE_PAYMENT_METHOD, when {
                // Branches are tried in order and the first is-match wins. For example, an
                // AcceptSubscriptionInvitation scenario maps CHOOSE_PAYMENT_METHOD to
                // ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD.
                contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_CHOOSE_PAYMENT_METHOD
                contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
                contextData.currentScenario is ChatContextData.ScenarioType.ChangePaymentMethod -> ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
            }
        )
        // Only PaymentContent has its own account state; every other scenario, the invitation ones
        // included, targets the subscription account state.
        state.to(
            Event.SHOW_METHOD_ACCOUNT, when {
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_ACCOUNT
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT
            }
        )
        // Three scenario types are checked by name. Any other type, such as
        // AcceptSubscriptionInvitationUniversal or ChangePaymentMethod, lands on the universal
        // invitation SberPay link state. The SBP and bank card events below follow the same
        // four-way split.
        state.to(
            Event.SHOW_METHOD_NEW_SBERPAY, when {
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY
                contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBERPAY
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY
            }
        )
        state.to(
            Event.SHOW_METHOD_NEW_SBP, when {
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP
                contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_SBP
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP
            }
        )
        state.to(
            Event.SHOW_METHOD_NEW_BANK_CARD, when {
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD
                contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitation -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_LINK_BANK_CARD
                else -> ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD
            }
        )
        // As with the account event, only PaymentContent differs; all other scenarios use the
        // subscription Google Play state.
        state.to(
            Event.SHOW_METHOD_GOOGLE_PLAY, when {
                contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent -> ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY
                else -> ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY
            }
        )
        // From here on each event has one fixed target that does not depend on the scenario.
        state.to(Event.BUY_INACCESSIBLE_QUALITY, ChatStateMachineRepository.State.INACCESSIBLE_QUALITY_PAYMENT)
        state.to(Event.ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
        state.to(Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
        state.to(Event.PASSWORD_VALID, ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL)
        // Both invalid-password events lead back to the password prompt, the same state that
        // ASK_CODE_LOGIN opens.
        state.to(Event.PASSWORD_INVALID, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
        state.to(Event.PASSWORD_INVALID_CHANGED_CODE_FLOW, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
        state.to(Event.MOVE_TO_CREATE_CHILD_PROFILE, ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED)
        state.to(Event.SHOW_CREATE_PROFILE_SUCCESS, ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL)
        state.to(Event.ENABLE_PINCODE_FOR_PROFILES_EVENT, ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES)
        state.to(Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_LOADER)
        // The CHANGE_TO_NEW_* events go straight to change-payment-method states, apart from the
        // scenario-dependent SHOW_METHOD_NEW_* events above.
        state.to(Event.CHANGE_TO_NEW_SBERPAY, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY)
        state.to(Event.CHANGE_TO_NEW_SBP, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP)
        state.to(Event.CHANGE_TO_NEW_BANK_CARD, ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
        state.to(Event.SHOW_SHARING_WARNING, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_WARNING)
    }
}
