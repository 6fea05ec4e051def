/*
 * Wires the authentication part of the chat state machine, where each state gets a configurer
 * object or an inline enter block. All of them append items to one shared chatItems list that the
 * chat renders. The helpers below build the item sequences for phone codes, email one-time codes
 * and the greeting, so each entered state can lay out its own chat messages. Two contexts travel
 * side by side: contextData is never null, while mChatContextData is nullable, and the inline
 * states that read it add nothing when it is null.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import java.util.ArrayList

import kotlin.Pair
import kotlin.Triple

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.PasswordRules
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.statemachine.StateMachineDSL

/**
 * The object holds no state of its own; every function works only on the list, context and
 * resources passed in.
 */
@StabilityInferred(parameters = 0)
object ChatAuthScenario {

    /**
     * Must run on the chat DSL before the machine is used, since it only registers states. Every
     * state here receives the same chatItems instance, so items added by one state remain visible
     * to the next unless a handler clears the list.
     */
    @Suppress("CyclomaticComplexMethod")
    @JvmStatic
    fun ChatMachineDSL.setup(
        passwordRules: PasswordRules,
        contextData: ChatContextData,
        chatItems: ArrayList<ChatItemState>,
        chatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
        resourcesWrapper: ResourcesWrapper,
        mChatContextData: ChatContextData?,
    ) {
        // The scenario is read once, when states are registered, so the AUTH configurer keeps this
        // value even if contextData.currentScenario is later replaced.
        val currentScenario = contextData.currentScenario
        state(ChatStateMachineRepository.State.AUTH, ChatAuthStateConfigurer(chatItems, currentScenario, contextData, resourcesWrapper, chatAuthContextMessageInteractor, mChatContextData))

        state(ChatStateMachineRepository.State.INPUT_EMAIL, ChatAuthEmailStateSetup(chatItems, resourcesWrapper, mChatContextData, contextData))

        state(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH, ChatAuthCodeStateSetup(chatItems, resourcesWrapper))

        state(ChatStateMachineRepository.State.EMAIL_OTP, ChatAuthStateEnterHandler(mChatContextData, chatItems, resourcesWrapper))

        state(ChatStateMachineRepository.State.REGISTER_VIA_EMAIL, ChatAuthScenarioSetup5(mChatContextData, chatItems, resourcesWrapper, passwordRules))

        // Only params equal to true selects the Mobile ID SMS variant; null, false or any
        // non-Boolean params builds the plain phone flow.
        state(ChatStateMachineRepository.State.AUTH_VIA_PHONE) {
            onEnter { _, params, _ ->
                mChatContextData?.let { addItemsForAuthByPhone(it, chatItems, resourcesWrapper, params == true) }
            }
        }

        state(ChatStateMachineRepository.State.LOGIN_VIA_EMAIL, ChatAuthScenarioSetup7(chatItems, resourcesWrapper, contextData, passwordRules))

        state(ChatStateMachineRepository.State.RESET_PASSWORD, ChatAuthScenarioSetup8(chatItems, resourcesWrapper))

        // Here params is the state the login came from, and it picks the subtitle: LOGIN_VIA_EMAIL
        // gives the email congratulation text, AUTH_VIA_PHONE gives the phone login text, and
        // anything else gives an empty string.
        state(ChatStateMachineRepository.State.LOGIN_SUCCESSFUL) {
            onEnter { _, params, _ ->
                chatItems.add(
                    ChatAuthItemProvider.LoginSuccessful.MESSAGE_SUCCESSFUL_LOGIN.create(
                        resourcesWrapper,
                        when (params) {
                            ChatStateMachineRepository.State.LOGIN_VIA_EMAIL -> resourcesWrapper.getString(R.string.email_login_form_congrats)
                            ChatStateMachineRepository.State.AUTH_VIA_PHONE -> resourcesWrapper.getString(R.string.chat_states_login_via_phone_title_longing)
                            else -> ""
                        }
                    ).apply {
                        // The success message takes focus, so it becomes the active item after
                        // login.
                        isFocused = true
                    }
                )
            }
        }

        state(ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL, ChatAuthPaymentStateConfigurer(contextData, chatItems, mChatContextData, resourcesWrapper))

        state(ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL, ChatAuthScenarioSetup11(contextData, chatItems, resourcesWrapper))

        state(ChatStateMachineRepository.State.SHOW_ENABLE_NOTIFICATIONS, ChatAuthScenarioSetup12(chatItems, resourcesWrapper))

        state(ChatStateMachineRepository.State.AUTH_WITH_CONTACT, ChatAuthScenarioSetup13(chatItems, contextData, resourcesWrapper, chatAuthContextMessageInteractor))
    }

    /**
     * Builds the phone-code screen in a fixed order: the title message, the instruction, the
     * SMS-variant pair, the code input, the timer button and an optional switch button. Example:
     * method MOBILE_ID, isMobileIdSms false, a non-empty title and an empty message gives only the
     * title message and the timer, with no code input.
     */
    @JvmStatic
    fun addItemsForAuthByPhone(
        contextData: ChatContextData,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
        isMobileIdSms: Boolean,
    ) {
        val registerPhoneResult = contextData.registerPhoneResult
        // Plain Mobile ID is recognised only by the result's name matching
        // DeliveryMethod.MOBILE_ID; this flag alone decides whether the code field appears.
        val isMobileId = registerPhoneResult.name == DeliveryMethod.MOBILE_ID
        val title = registerPhoneResult.title
        // The generic title message is skipped in the SMS variant, because that variant adds its
        // own phone-input message further down.
        if (!title.isNullOrEmpty() && !isMobileIdSms) {
            chatItems.add(
                ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INPUT_YOUR_PHONE.create(
                    resourcesWrapper,
                    contextData.registerPhoneResult
                )
            )
        }
        val message = contextData.registerPhoneResult.message
        if (!message.isNullOrEmpty()) {
            chatItems.add(
                ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INSTRUCTION.create(
                    resourcesWrapper,
                    contextData.registerPhoneResult.message
                )
            )
        }
        if (isMobileIdSms) {
            chatItems.add(
                ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INPUT_YOUR_PHONE_MOBILE_ID_SMS.create(
                    resourcesWrapper,
                    contextData.registerPhoneResult
                )
            )
            // The SMS instruction carries no payload of its own, so null is passed.
            chatItems.add(
                ChatAuthItemProvider.LoginRegisterPhoneCall.MESSAGE_INSTRUCTION_MOBILE_ID_SMS.create(resourcesWrapper, null)
            )
        }
        // Поле ввода кода не показывается при входе через Mobile ID, кроме варианта с СМС
        if (!isMobileId || isMobileIdSms) {
            chatItems.add(
                ChatAuthItemProvider.LoginRegisterPhoneCall.CODE_INPUT.create(
                    resourcesWrapper,
                    contextData.registerPhoneResult.code_length
                ).apply {
                    isFocused = true
                }
            )
        }
        // The timer button is added in every case. Its error flag is reset, and auto-scroll to
        // bottom is disabled for this item.
        chatItems.add(
            ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON.create(
                resourcesWrapper,
                contextData.registerPhoneResult
            ).apply {
                isError = false
                isScrollToBottomEnabled = false
            }
        )
        val phoneResult = contextData.registerPhoneResult
        // The switch button appears only when show_next_time is exactly 0 and at least one
        // additional method exists. Only the first method's next_button is used, even if several
        // are listed.
        if (phoneResult.show_next_time == 0) {
            val additionalMethods = phoneResult.additional_methods
            if (additionalMethods != null && additionalMethods.isNotEmpty()) {
                chatItems.add(
                    ChatAuthItemProvider.LoginRegisterPhoneCall.SWITCH_TO_NEXT_METHOD.create(
                        resourcesWrapper,
                        additionalMethods[0].next_button
                    )
                )
            }
        }
    }

    /**
     * Email counterpart of the phone flow. Unlike the phone flow, the stored metadata may be null:
     * the title message is then skipped, while the code input (with a null code length) and the
     * timer are still added.
     */
    internal fun addItemsForAuthByEmailOtp(
        contextData: ChatContextData,
        chatItems: ArrayList<ChatItemState>,
        resourcesWrapper: ResourcesWrapper,
    ) {
        val storedEmailMetadata = contextData.storedEmailMetadata
        val title = storedEmailMetadata?.title
        if (!title.isNullOrEmpty()) {
            chatItems.add(
                ChatAuthItemProvider.EmailOtp.MESSAGE_INPUT_YOUR_EMAIL_OTP.create(resourcesWrapper, storedEmailMetadata)
            )
        }
        chatItems.add(
            ChatAuthItemProvider.EmailOtp.CODE_INPUT.create(
                resourcesWrapper,
                storedEmailMetadata?.code_length
            ).apply {
                isFocused = true
            }
        )
        chatItems.add(
            ChatAuthItemProvider.EmailOtp.TIMER_BUTTON.create(resourcesWrapper, storedEmailMetadata).apply {
                isError = false
                isScrollToBottomEnabled = false
            }
        )
        // Offering another method needs three things: non-null metadata with show_next_time 0, and
        // a non-empty name in the separate additional-email metadata, whose next_button becomes
        // the label.
        if (storedEmailMetadata != null && storedEmailMetadata.show_next_time == 0) {
            val name = contextData.storedAdditionalEmailMetadata?.name
            if (!name.isNullOrEmpty()) {
                chatItems.add(
                    ChatAuthItemProvider.EmailOtp.SWITCH_TO_NEXT_METHOD.create(
                        resourcesWrapper,
                        contextData.storedAdditionalEmailMetadata?.next_button
                    )
                )
            }
        }
    }

    /**
     * Picks the greeting item by scenario type and appends it with the given compact flag. A null
     * scenario type falls through to the default greeting. For AcceptSubscriptionInvitation the
     * extra text is dropped and an empty string is sent instead.
     */
    internal fun addMessageGreeting(
        chatItems: ArrayList<ChatItemState>,
        scenarioType: ChatContextData.ScenarioType?,
        title: String?,
        extra: String?,
        resourcesWrapper: ResourcesWrapper,
        isCompact: Boolean,
    ) {
        // For PaymentSubscription, the third element tells the item whether a subscription option
        // is already selected.
        val greeting = when (scenarioType) {
            is ChatContextData.ScenarioType.PaymentSubscription ->
                ChatPaymentSubscriptionItemProvider.PaymentSubscription.MESSAGE_GREETING.create(
                    resourcesWrapper,
                    Triple(title, extra, scenarioType.selectedSubscriptionOption != null)
                )
            is ChatContextData.ScenarioType.AcceptSubscriptionInvitation ->
                ChatAuthItemProvider.Auth.MESSAGE_GREETING_NEW.create(resourcesWrapper, Pair(title, ""))
            is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal -> {
                // In the universal invitation case, the contact counts only when
                // showAuthOnDonorCantBeAcceptorError is set; otherwise it is treated as absent.
                val contact = if (scenarioType.showAuthOnDonorCantBeAcceptorError) scenarioType.contact else null
                if (contact != null) {
                    ChatAcceptSubscriptionInvitationItemProvider
                        .AcceptSubscriptionInvitation
                        .DONOR_SHARES_SUBSCRIPTION_MESSAGE
                        .create(resourcesWrapper, contact)
                } else {
                    null
                }
            }
            else -> ChatAuthItemProvider.Auth.MESSAGE_GREETING.create(resourcesWrapper, Pair(title, extra))
        }
        // Only the universal invitation case can produce null, and then no greeting is added at
        // all.
        if (greeting != null) {
            greeting.isCompact = isCompact
            chatItems.add(greeting)
        }
    }
}
