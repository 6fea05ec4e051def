/*
 * Configures the default force-renew error state: it attaches the default enter and exit handlers
 * sharing one chat item list and context, and maps two events to target states, fewer than the
 * amount-exceed state maps.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo

internal class ChatForceRenewErrorDefaultState(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
): (ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit {
	override fun invoke(it: ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
		it.onEnter(ChatForceRenewErrorDefaultEnter(contextData, chatItems, resources))
		it.onExit(ChatForceRenewErrorDefaultExit(chatItems))
		// The CHOOSE_PAYMENT_METHOD target is fixed when this configuration runs; a null context
		// or a scenario other than ChangePaymentMethod makes the cast throw at that point.
		it.to(
			ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
			if ((contextData?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod).forceRenewErrorInfo?.type == PaymentErrorInfo.Type.AMOUNT_EXCEED)
				ChatStateMachineRepository.State.FORCE_RENEW_ERROR_AMOUNT_EXCEED_CHOOSE_METHOD
			else
				ChatStateMachineRepository.State.FORCE_RENEW_ERROR_DEFAULT_ERROR_CHOOSE_METHOD
		)
		it.to(
			ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
			ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD
		)
	}
}
