/*
 * Runs as the enter hook that ChatAuthPaymentStateConfigurer registers, and writes a registration
 * success message into the shared chatItems list. When contextData asks for a register call to
 * action, the list is cleared and refilled with a RegisterSuccessful item built from the event
 * metadata. Otherwise a RegisterEmail success message is appended to what is already there. In
 * both paths the OTP variant is picked only when the stored email metadata of mChatContextData is
 * named email_otp.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAuthPaymentEnterAction(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val mChatContextData: ChatContextData?,
    private val resourcesWrapper: ResourcesWrapper,
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event,
        eventMetaData: Any?,
        payload: Boolean,
    ) {
        if (contextData.isNeedShowRegisterCallToAction) {
            // Clearing first makes the success item the only entry in the list.
            chatItems.clear()
            // A null mChatContextData or a null storedEmailMetadata falls to the else branch, so
            // the plain EMAIL item is used.
            chatItems += when (mChatContextData?.storedEmailMetadata?.name) {
                "email_otp" -> ChatAuthItemProvider.RegisterSuccessful.EMAIL_OTP.create(
                    resourcesWrapper, eventMetaData
                )

                else -> ChatAuthItemProvider.RegisterSuccessful.EMAIL.create(
                    resourcesWrapper, eventMetaData
                )
            }
        } else {
            chatItems += when (mChatContextData?.storedEmailMetadata?.name) {
                "email_otp" -> ChatAuthItemProvider.RegisterEmail.MESSAGE_SUCCESSFUL_REGISTER_OTP.create(
                    resourcesWrapper, null
                )

                else -> ChatAuthItemProvider.RegisterEmail.MESSAGE_SUCCESSFUL_REGISTER.create(
                    resourcesWrapper, null
                )
            }.apply {
                // Snapping is decided when the hook fires, from the scenario current at that time.
                // It is true for the two payment types and the two invitation types and false for
                // any other, such as ChangePaymentMethod.
                isSnapped = contextData.currentScenario is ChatContextData.ScenarioType.PaymentContent
                        || contextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription
                        || contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitation
                        || contextData.currentScenario is ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal
            }
        }
    }
}
