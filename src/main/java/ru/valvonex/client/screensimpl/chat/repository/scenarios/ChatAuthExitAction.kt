/*
 * Runs as the exit hook of the auth chat state and edits the shared chatItems list according to
 * the event that leaves it. The three events that send the chat back to AUTH leave the list alone.
 * Every other event first drops the auth form bubbles. Outside the two email login and register
 * events, the scenario's old greeting is then swapped for a compact continue-watching greeting.
 * Finally, for email or phone events, a snapped message with a button is appended, filled from
 * metaData. The list is changed in place, so whoever holds chatItems sees the result directly.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Keeps a reference to the same chatItems list that the configurers hand to the enter handlers, so
 * each call changes shared state instead of returning a value.
 */
internal class ChatAuthExitAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData,
    private val resourcesWrapper: ResourcesWrapper,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        metaData: Any?,
    ) {
        // ChatAuthStateConfigurer routes these three events back to AUTH, so the items are kept as
        // they are for the re-entry.
        when (event) {
            ChatStateMachineRepository.Event.NO_SMS_LEFT,
            ChatStateMachineRepository.Event.NO_CALL_LEFT,
            ChatStateMachineRepository.Event.EMAIL_OR_PHONE_INVALID -> {
                // no op
            }

            else -> {
                // All three form variants are passed, so whichever one is on screen is covered
                // without recording which was shown.
                chatItems.removeBubbles(
                    ChatAuthItemProvider.Auth.FORM, ChatAuthItemProvider.Auth.FORM_ONLY_EMAIL, ChatAuthItemProvider.Auth.FORM_ONLY_PHONE
                )
                // For the email login and register events the greeting stays untouched; any other
                // event, for example AUTH_VIA_PHONE or EMAIL_OTP, replaces it.
                if (event != ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL &&
                    event != ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL
                ) {
                    // Conditions are tested top to bottom, and the first matching scenario type
                    // decides which greeting kind is removed before the new one is added.
                    when {
                        contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription -> chatItems.removeBubbles(
                            ChatPaymentSubscriptionItemProvider.PaymentSubscription.MESSAGE_GREETING
                        )

                        contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> chatItems.removeBubbles(
                            ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.DONOR_SHARES_SUBSCRIPTION_MESSAGE
                        )

                        else -> chatItems.removeBubbles(
                            ChatAuthItemProvider.Auth.MESSAGE_GREETING
                        )
                    }
                    // The greeting has an empty subtitle and is compact, as on the other re-entries.
                    ChatAuthScenario.addMessageGreeting(
                        chatItems = chatItems,
                        scenarioType = contextData.currentScenario,
                        title = resourcesWrapper.getString(R.string.auth_continue_watching),
                        extra = "",
                        resourcesWrapper = resourcesWrapper,
                        isCompact = true,
                    )
                }
                // metaData holds either the entered login string or the phone auth data
                when (event) {
                    // Both branches accept either an AuthByPhone, whose phone is used, or a
                    // nullable String; any other metaData type makes the cast throw
                    // ClassCastException.
                    ChatStateMachineRepository.Event.LOGIN_VIA_EMAIL,
                    ChatStateMachineRepository.Event.REGISTER_VIA_EMAIL,
                    ChatStateMachineRepository.Event.EMAIL_OTP,
                        -> {
                        chatItems += ChatAuthItemProvider.RegisterEmail.MESSAGE_WITH_BUTTON.create(
                            resourcesWrapper,
                            if (metaData is ChatContextData.Data.AuthByPhone) metaData.phone else metaData as String?,
                        ).apply {
                            // Marked snapped, as the phone variant below is too.
                            isSnapped = true
                        }
                    }

                    ChatStateMachineRepository.Event.NO_SMS_LEFT,
                    ChatStateMachineRepository.Event.NO_CALL_LEFT,
                    ChatStateMachineRepository.Event.AUTH_VIA_PHONE,
                        -> {
                        chatItems += ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_WITH_BUTTON.create(
                            resourcesWrapper,
                            if (metaData is ChatContextData.Data.AuthByPhone) metaData.phone else metaData as String?,
                        ).apply {
                            isSnapped = true
                        }
                    }

                    else -> {
                        //nothing
                    }
                }
            }
        }
    }
}
