/*
 * Appends the chat bubbles shown once authentication succeeds. It is called directly with an
 * event, an argument and a flag, not used as a state setup. First it adds a bubble specific to the
 * event. Then, on every call, it adds the successful-login message, marking it snapped or not from
 * the current scenario in ChatContextData.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.LOGIN_CODE_VALID
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PASSWORD_VALID
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.phone.DeliveryMethod

/**
 * Holds the shared chatItems list plus resources and context data; each call only appends to the
 * list and never removes.
 */
internal class ChatAuthScenarioSetup91(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val contextData: ChatContextData
) : (Event, Any?, Boolean) -> Unit {
    override fun invoke(
        event: Event,
        argument: Any?,
        isHideButtons: Boolean
    ) {
        when (event) {
            // The argument is passed to create unchanged, and the resulting bubble is always
            // snapped.
            PASSWORD_VALID -> {
                chatItems.add(
                    ChatAuthItemProvider.LoginSuccessful.MESSAGE_TYPE_PASSWORD.create(
                        resourcesWrapper,
                        argument,
                    ).apply {
                        this.isSnapped = true
                    }
                )
            }

            LOGIN_CODE_VALID -> {
                // The choice of bubble depends on which delivery method the stored phone
                // registration result names. MOBILE_ID gets a confirmation bubble with a null
                // argument.
                if (contextData.registerPhoneResult.name == DeliveryMethod.MOBILE_ID) {
                    chatItems.add(
                        ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_SUCCESSFUL_CONFIRMATION.create(
                            resourcesWrapper,
                            null
                        )
                    )
                } else {
                    // Precondition: on this path the argument must be an AuthResultModel. With
                    // this unchecked cast, null or any other type throws instead of adding a
                    // bubble.
                    val model = argument as ChatRegisterEmailInteractor.AuthResultModel

                    chatItems.add(
                        ChatAuthItemProvider.LoginRegisterPhone.MESSAGE_WITH_INPUT_CODE.create(
                            resourcesWrapper,
                            model.code
                        )
                    )
                }
            }

            else -> {}
        }

        // This runs for every event, including those that fall into else, so each call appends at
        // least this one bubble.
        chatItems.add(
            ChatAuthItemProvider.LoginSuccessful.MESSAGE_SUCCESSFUL_LOGIN.create(
                resourcesWrapper,
                null
            ).apply {
                // Only the five listed scenario types give true. For example, CodeLogin gives
                // true, while any other scenario, or no matching type, gives false.
                this.isSnapped = when (contextData.currentScenario) {
                    is ChatContextData.ScenarioType.PaymentSubscription,
                    is ChatContextData.ScenarioType.CodeLogin,
                    is ChatContextData.ScenarioType.AcceptSubscriptionInvitation,
                    is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal,
                    is ChatContextData.ScenarioType.PaymentContent,
                    -> true
                    else -> false
                }
            }
        )
    }
}
