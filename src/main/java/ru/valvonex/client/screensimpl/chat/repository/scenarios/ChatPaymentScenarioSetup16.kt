/*
 * Configures the payment method choice state. invoke installs ChatPaymentScenarioSetup16Enter,
 * which receives versionInfo along with the shared chatItems list and resourcesWrapper and uses it
 * to pick which method card to show. The rest of invoke pairs events with target states: one for
 * each payment source (profile account, saved cards, new card, Google Play), the subscription
 * choice, the three payment outcomes and a new-card-only route. No exit action is installed.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_PROFILE_ACCOUNT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_SAVED_CARDS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_FROM_ACCOUNT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_FROM_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_FROM_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_FROM_SAVED_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.VersionInfo
import ru.valvonex.statemachine.State

/**
 * +Выбрать другой способ оплаты  (Сообщение "Выберите способ оплаты" и карточка с вариантами)
 */
class ChatPaymentScenarioSetup16(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
    private val versionInfo:VersionInfo
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        // versionInfo is read each time the entry action runs, not here, so the card variant
        // follows whatever versionInfo.parameters holds at entry time.
        state.onEnter(ChatPaymentScenarioSetup16Enter(chatItems, resourcesWrapper, versionInfo))

        // SELECT_SUBSCRIPTION_OPTION leads back to PAYMENT_CHOOSE_SUBSCRIPTION_OPTION, so the plan
        // choice stays reachable from the method choice.
        state.to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)

        // +Со счета
        state.to(HAS_PROFILE_ACCOUNT, PAYMENT_FROM_ACCOUNT)
        // +С карты (экран "Данные сохраненной карты")
        state.to(HAS_SAVED_CARDS, PAYMENT_FROM_SAVED_CARD)
        // HAS_NEW_CARD leads to PAYMENT_FROM_NEW_CARD, while HAS_ONLY_NEW_CARD at the end leads to
        // the separate PAYMENT_ONLY_FROM_NEW_CARD state.
        state.to(HAS_NEW_CARD, PAYMENT_FROM_NEW_CARD)

        // +Google Play
        state.to(HAS_GOOGLE_PLAY, PAYMENT_FROM_GOOGLE_PLAY)

        // These outcome routes are the same three pairs found in the other payment states.
        state.to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        state.to(PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(PAYMENT_FAILED, PAYMENT_ERROR)

        state.to(HAS_ONLY_NEW_CARD, PAYMENT_ONLY_FROM_NEW_CARD)
    }
}
