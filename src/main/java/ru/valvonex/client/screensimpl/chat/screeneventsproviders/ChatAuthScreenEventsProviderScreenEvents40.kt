/*
 * Handles NotNowEvent by recording a click through mRocket and then passing the event to the
 * navigator interactor. The button label and push-motivation text come from string resources, and
 * the context page comes from the current scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders


import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ChatAuthScreenEventsProviderScreenEvents40(
    private val provider: ChatAuthScreenEventsProvider,
    private val chatContextData: ChatContextData,
) {

    operator fun invoke(event: ChatEvents.NotNowEvent) {
        with(provider.mRocketAuthInteractor) {
            // The click is recorded with empty details before navigation runs, so it is sent even
            // if navigation then leaves the screen.
            mRocket.click(
                RocketUiFactory.otherButton(mStringResourceWrapper.getString(2131952261)),
                RocketBaseEvent.Details.EMPTY,
                toContextPage(chatContextData.currentScenario),
                RocketUiFactory.pushMotivation(mStringResourceWrapper.getString(2131952233)
                )
            )
        }
        provider.mChatNavigatorInteractor.doBusinessLogic(event)
    }
}
