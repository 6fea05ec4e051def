/*
 * Fills the chat for the upsale trial landing state. When the state is entered, it appends a
 * payment success message and then the landing's title and subtitle message, description, primary
 * button and other button. Each item is built from the ChatUpsaleTrialIziToIviState passed on
 * entry. It then maps one outgoing event to the enabling-notifications state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList


import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentUpsaleTrialIziToIviItemProvider.UpsaleTrialIziToIvi
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatUpsaleTrialIziToIviState
import ru.valvonex.statemachine.State

/**
 * Both constructor arguments are references held by the caller. Items are appended to the very
 * chatItems list the caller passed in, and resources goes to every item factory.
 */
internal class ChatPaymentSubscriptionScenarioSetup18(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        state.onEnter { _: ChatStateMachineRepository.Event?,
                        eventState: ChatUpsaleTrialIziToIviState,
                        _: Boolean ->
            val chatItemState = UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_PAYMENT_SUCCESS_MESSAGE.create(resources, null)
            // Nothing is removed or checked first, so each entry appends five more items to
            // chatItems.
            chatItems.add(chatItemState)
            // Title and subtitle are passed together as one Pair. The primary button below
            // likewise pairs its caption with its description.
            val mainMessageItem = UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_MAIN_MESSAGE.create(resources, Pair(eventState.title, eventState.subtitle))
            chatItems.add(mainMessageItem)

            val description = UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_DESCRIPTION_MESSAGE.create(resources, eventState.description)
            chatItems.add(description)

            val primaryButton = UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_PRIMARY_BUTTON.create(resources, Pair(eventState.primaryButtonCaption, eventState.primaryButtonDescription))
            chatItems.add(primaryButton)

            val otherButton = UpsaleTrialIziToIvi.UPSALE_TRIAL_IZI_TO_IVI_LANDING_OTHER_BUTTON.create(resources, eventState.otherButtonCaption)
            chatItems.add(otherButton)
        }
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS
        )
    }
}
