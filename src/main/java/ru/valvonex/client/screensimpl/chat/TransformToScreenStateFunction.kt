/*
 * Builds a ChatScreenState for one batch of chat items. Using the batch index it derives first and
 * last batch flags, the snapped item position, whether the rate widget may show, whether a result
 * item or result-like state is present, and whether an alternative auth response is awaited. Each
 * built state is also stored on the presenter.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.BiFunction
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState
import ru.valvonex.models.screen.state.ScreenState

/**
 * Build screenState for the event
 */
internal class TransformToScreenStateFunction(
    private val presenter: ChatPresenter,
    private val newChatItems: Array<ChatItemState>,
    private val batches: ArrayList<Array<ChatItemState>>,
    private val currentState: ChatStateMachineRepository.State
) : BiFunction<Array<ChatItemState>, Int, ScreenState> {
    override fun apply(chatItems: Array<ChatItemState>, batchIndex: Int): ScreenState {
        // Snap info comes from the whole newChatItems array, not the current batch, so every batch
        // gets the same values. indexOfLast gives -1 when nothing is snapped, and items snapped at
        // positions 1 and 3 give 3.
        val mLastChatItemIdInCurrentResult = newChatItems.indexOfLast { it.isSnapped }
        val isSnappedItem = newChatItems.firstOrNull { it.isSnapped } != null
        val isFirstBatch = batchIndex == 0

        // With three batches, index 2 is last. An empty batches list makes size - 1 equal -1, so
        // no index matches.
        val isLastBatch = batchIndex  == batches.size - 1
        // Allowed only after one of the listed successful states and when the scenario is none of
        // the excluded types; context data must be non-null.
        val isAllowedScenarioToShowRateWidget = (
                currentState == ChatStateMachineRepository.State.LOGIN_SUCCESSFUL
                || currentState == ChatStateMachineRepository.State.PROFILE_EDIT_NICK_SUCCESSFUL
                || currentState == ChatStateMachineRepository.State.PROFILE_EDIT_AVATAR_SUCCESSFUL
                || currentState == ChatStateMachineRepository.State.PROFILE_EDIT_SETTINGS_SUCCESSFUL
                || currentState == ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL
        ) && presenter.mChatContextData!!.currentScenario !is ChatContextData.ScenarioType.CodeLogin
                && presenter.mChatContextData!!.currentScenario !is ChatContextData.ScenarioType.CertificateActivation
                && presenter.mChatContextData!!.currentScenario !is ChatContextData.ScenarioType.PaymentSubscription
                && presenter.mChatContextData!!.currentScenario !is ChatContextData.ScenarioType.PaymentContent
                && presenter.mChatContextData!!.currentScenario !is ChatContextData.ScenarioType.CreateProfileAdvanced

        // True if any item in this batch is one of the result state types, or if the machine is in
        // one of the listed states whatever the items are.
        val isResultStateItem = chatItems.firstOrNull {
            it is ChatResultState || it is ChatSimpleResultState || it is ChatRegisterResultState || it is ChatRegisterCallResultState
        } != null
                || currentState == ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS
                || currentState == ChatStateMachineRepository.State.AUTH
                || currentState == ChatStateMachineRepository.State.INPUT_EMAIL
                || currentState == ChatStateMachineRepository.State.PROFILE_INPUT_NAME
                || currentState == ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED
                || currentState == ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES

        val isWaitAlternativeAuthResponseState = currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE
                || currentState == ChatStateMachineRepository.State.PROFILE_SELECT_AGE
                || currentState == ChatStateMachineRepository.State.ADD_CARD_ERROR

        return ChatScreenState(chatItems, isFirstBatch, isLastBatch, false, mLastChatItemIdInCurrentResult, isSnappedItem,
                false, isAllowedScenarioToShowRateWidget, isResultStateItem,
                isWaitAlternativeAuthResponseState).apply {
            // Later batches overwrite this, so the presenter holds the last state built.
            presenter.mChatScreenState = this
        }
    }
}
