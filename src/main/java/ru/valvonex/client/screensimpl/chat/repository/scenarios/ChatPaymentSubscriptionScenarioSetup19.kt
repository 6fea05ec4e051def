/*
 * Handles entry into the enabling-notifications step of the upsale trial flow. It first drops the
 * landing's two buttons, then appends bubbles chosen by two independent flags on the
 * AskEnableNotificationsUpsaleTrialIziToIviPayload. The error and notification-settings groups do
 * not exclude each other, so both, one or neither may be added. The outgoing transition is
 * declared from inside the enter callback, so that call runs on each entry.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList


import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentUpsaleTrialIziToIviItemProvider.UpsaleTrialIziToIvi
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatPaymentSubscriptionScenarioSetup19(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // The landing buttons are removed from chatItems before any new bubbles are appended,
        // whichever flags are set.
        state.onEnter { _: ChatStateMachineRepository.Event?,
                        eventState: ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsUpsaleTrialIziToIviPayload,
                        _: Boolean ->
            chatItems.removeBubbles(
                UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_PRIMARY_BUTTON,
                UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_OTHER_BUTTON
            )
            // This check is independent of showNotificationSettings below. With both flags true,
            // the error message comes first and the success group follows it.
            if (eventState.showErrorBubble) {
                val error = UpsaleTrialIziToIvi.ERROR_RESULT_MESSAGE.create(resources, eventState)
                chatItems.add(error)
            }
            // With showNotificationSettings set, four items are appended in this order: success
            // result, enable-notifications prompt, enable button, not-now button. Each factory
            // receives the whole payload.
            if (eventState.showNotificationSettings) {
                val success = UpsaleTrialIziToIvi.SUCCESS_RESULT_MESSAGE.create(resources, eventState)
                chatItems.add(success)

                val enableNotifications = UpsaleTrialIziToIvi.ENABLE_NOTIFICATIONS_MESSAGE.create(resources, eventState)
                chatItems.add(enableNotifications)

                val enableNotificationsButton = UpsaleTrialIziToIvi.ENABLE_NOTIFICATIONS_BUTTON.create(resources, eventState)
                chatItems.add(enableNotificationsButton)

                val notNowButton = UpsaleTrialIziToIvi.NOT_NOW_BUTTON.create(resources, eventState)
                chatItems.add(notNowButton)
            }
            // This runs after chatItems has been updated, on every entry into the state.
            state.to(
                ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
                ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS
            )
        }
    }
}
