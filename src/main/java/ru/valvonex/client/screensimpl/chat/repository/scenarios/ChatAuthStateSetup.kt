/*
 * Builds the chat side of a phone-auth state in a state machine by registering enter and exit
 * handlers and transitions on the given State. Both handlers mutate the same chatItems list in
 * place: on enter, the event and the switchState flag decide whether the phone-auth items are
 * added, rebuilt, flagged as an error or refreshed; on exit, the leaving event decides which
 * bubbles are removed. The enter handler does nothing when chatContextData is null. Transitions
 * are registered after the handlers, and most of them lead back into AUTH_VIA_PHONE.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.containsElement
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.extensions.setDefaultState
import ru.valvonex.client.screensimpl.chat.extensions.setErrorState
import ru.valvonex.client.screensimpl.chat.extensions.updateChatItem
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.statemachine.State
import ru.valvonex.utils.ArrayUtils

internal class ChatAuthStateSetup(private val chatContextData: ChatContextData?,
                                  private val chatItems: ArrayList<ChatItemState>,
                                  private val resourcesWrapper: ResourcesWrapper): (State<Any?, Any?, *>) -> Unit {
    /**
     * Runs once per State it is applied to; the lambdas registered here fire later, whenever the
     * machine enters or leaves that state.
     */
    override fun invoke(state: State<Any?, Any?, *>) {
        // s is always cast to Event, and ex holds extra data that only the final else branch
        // reads.
        state.onEnter { s: Any, ex: Any?, switchState: Boolean ->
            val event = s as Event
            // A CODE_INVALID re-entry only marks the code input as failed instead of rebuilding
            // the items.
            val resend = event == Event.CODE_INVALID
            chatContextData?.let {
                if (!switchState) {
                    // When switchState is false, the full phone-auth item set is appended without
                    // Mobile ID.
                    ChatAuthScenario.addItemsForAuthByPhone(it, chatItems, resourcesWrapper, false)
                } else if (switchState && resend) {
                    chatItems.setErrorState(ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT)
                } else if (switchState) {
                    if (event == Event.MOVE_TO_SMS_MOBILE_ID) {
                        // Rebuilds the items with byMobileId = true; the exit handler for this
                        // same event removes every LoginRegisterPhoneCall bubble.
                        ChatAuthScenario.addItemsForAuthByPhone(it, chatItems, resourcesWrapper, true)
                    } else if (event == Event.MOBILE_ID_SMS_TYPED) {
                        // Each item whose tag matches the code input's uid is replaced at its
                        // index by a copy with isLoading set. The original instance is not
                        // mutated, and assigning by index does not change the list's size during
                        // iteration.
                        chatItems.forEachIndexed { index, item ->
                            if (item.provideUniqueTag() == ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT.getUid()) {
                                chatItems[index] = (chatItems[index].copy() as ChatItemState).apply {
                                    isLoading = true
                                }
                            }
                        }
                        // Resets the timer button while the typed code is being processed.
                        chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON, TimerItemReset)
                    } else {
                        // Any other event reaching here (for example AUTH_VIA_PHONE or
                        // NO_CALL_LEFT) must carry AuthByPhone data, or this cast throws.
                        val data = ex as ChatContextData.Data.AuthByPhone
                        // переход к след способу
                        if (data.switchToNextMethod) {
                            // Clears every call-flow bubble before rebuilding without Mobile ID,
                            // so items are not duplicated.
                            ChatAuthItemProvider.LoginRegisterPhoneCall.values().forEach { call -> chatItems.removeBubbles(call) }
                            ChatAuthScenario.addItemsForAuthByPhone(it, chatItems, resourcesWrapper, byMobileId = false)
                        } else if (data.addAdditionalMethod) {
                            // The switch button is added only when additional methods exist and it
                            // is not already in the list. Its label comes from the first
                            // additional method.
                            if (!ArrayUtils.isEmpty(it.registerPhoneResult.additional_methods) && !chatItems.containsElement(ChatAuthItemProvider.LoginRegisterPhoneCall.SWITCH_TO_NEXT_METHOD)) {
                                chatItems.add(ChatAuthItemProvider.LoginRegisterPhoneCall.SWITCH_TO_NEXT_METHOD.create(resourcesWrapper, it.registerPhoneResult.additional_methods[0].next_button))
                            }
                        } else {
                            // Identity comparison with the MOBILE_ID constant; when it matches,
                            // the items are rebuilt without Mobile ID before the refresh below.
                            if (it.registerPhoneResult.name === DeliveryMethod.MOBILE_ID) {
                                ChatAuthItemProvider.LoginRegisterPhoneCall.values().forEach { call -> chatItems.removeBubbles(call) }
                                ChatAuthScenario.addItemsForAuthByPhone(it, chatItems, resourcesWrapper, byMobileId = false)
                            }
                            // Each item is reset to its default state before it is updated, which
                            // clears an earlier error or loading state and then fills in current
                            // data from the context.
                            chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INPUT_YOUR_PHONE, PhoneInputItemUpdate(it))
                            chatItems.setDefaultState(ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INSTRUCTION)
                            chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INSTRUCTION, InstructionItemUpdate(it))
                            chatItems.setDefaultState(ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT)
                            chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT, CodeInputItemUpdate(it))
                            chatItems.setDefaultState(ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON)
                            chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON, TimerButtonItemUpdate(it))
                        }
                    }
                }
            }
        }
        // The second lambda argument is ignored; only the leaving event matters.
        state.onExit {  s: Any, _: Any? ->
            val event = s as Event
            when(event) {
                Event.LOGIN_CODE_VALID, Event.REGISTER_CODE_VALID -> {
                    // After a valid code, the phone message loses its back button and only the
                    // code, timer and switch bubbles are removed, so the rest of the conversation
                    // stays visible.
                    chatItems.updateChatItem(ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_WITH_BUTTON) { (it as ChatRightMessageState).withBackBtn = false }
                    chatItems.removeBubbles(ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT)
                    chatItems.removeBubbles(ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON)
                    chatItems.removeBubbles(ChatAuthItemProvider.LoginRegisterPhoneCall.SWITCH_TO_NEXT_METHOD)
                }
                Event.MOVE_TO_SMS_MOBILE_ID -> {
                    ChatAuthItemProvider.LoginRegisterPhoneCall.values().forEach { call -> chatItems.removeBubbles(call) }
                }
                Event.BACK -> {
                    // Going back removes all call-flow bubbles and the phone message as well,
                    // unlike the code-valid case above.
                    ChatAuthItemProvider.LoginRegisterPhoneCall.values().forEach { call -> chatItems.removeBubbles(call) }
                    chatItems.removeBubbles(ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_WITH_BUTTON)
                }
                else -> {}
            }
        }
        // AUTH_VIA_PHONE, CODE_INVALID, NO_CALL_LEFT, MOVE_TO_SMS_MOBILE_ID and
        // MOBILE_ID_SMS_TYPED all lead to AUTH_VIA_PHONE, which is where the enter branches above
        // apply.
        state.to(Event.AUTH_VIA_PHONE, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
        state.to(Event.REGISTER_CODE_VALID, ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL)
        state.to(Event.LOGIN_CODE_VALID, ChatStateMachineRepository.State.LOGIN_SUCCESSFUL)
        state.to(Event.CODE_INVALID, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
        state.to(Event.NO_CALL_LEFT, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
        state.to(Event.MOVE_TO_SMS_MOBILE_ID, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
        state.to(Event.MOBILE_ID_SMS_TYPED, ChatStateMachineRepository.State.AUTH_VIA_PHONE)
        state.to(Event.BACK, ChatStateMachineRepository.State.AUTH)
        state.to(Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION)
        state.to(Event.ASK_CODE_LOGIN, ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD)
        state.to(Event.INPUT_EMAIL, ChatStateMachineRepository.State.INPUT_EMAIL)
    }
}
