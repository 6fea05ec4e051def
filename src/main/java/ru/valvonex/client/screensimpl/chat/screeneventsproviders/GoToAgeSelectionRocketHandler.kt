/*
 * Builds a second handler for the same go-to-age-selection event. It reports a click on the
 * primary CONTINUE button through mRocket, with the page and the KID_GENDER section resolved from
 * the current scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor.UiId
import ru.valvonex.rocket.RocketUiFactory

    /**
     * No event data is used here. The lambda ends with an explicit Unit so its result fits the
     * declared type whatever click returns.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.GoToAgeSelectionRocketHandler(chatContextData: ChatContextData): suspend (ChatEvents.GoToAgeSelectionEvent) -> Unit =
        { _: ChatEvents.GoToAgeSelectionEvent ->
            val scenarioType = chatContextData.currentScenario

            mRocketProfilesInteractor.mRocket.click(
                RocketUiFactory.primaryButton(UiId.CONTINUE.id),
                mRocketProfilesInteractor.getProfilePage(scenarioType),
                RocketProfilesInteractor.getProfileSection(
                    scenarioType,
                    UiId.KID_GENDER.id
                )
            )

            Unit

        }
