/*
 * Reports a birth-year choice. For each YearClickEvent it sends a radio-button click for KID_AGE
 * through mRocket, with the year in the details and the page and KID_AGE section resolved from the
 * current scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.YearClickEvent
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor.UiId
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

    /**
     * Returns a suspend lambda whose explicit trailing Unit makes the result type fit whatever
     * click returns.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.YearClickRocketHandler(chatContextData: ChatContextData): suspend (YearClickEvent) -> Unit =
        { yearClickEvent: YearClickEvent ->
            val year = yearClickEvent.year
            val scenarioType = chatContextData.currentScenario

            mRocketProfilesInteractor.mRocket.click(
                RocketUiFactory.radioButton(UiId.KID_AGE.id),
                RocketBaseEvent.Details().apply {
                    // Unlike the month handler, which passes the BIRTH_MONTH id, this one passes
                    // the literal "age" alongside the year.
                    put(year,"age")
                },
                mRocketProfilesInteractor.getProfilePage(scenarioType),
                RocketProfilesInteractor.getProfileSection(
                    scenarioType,
                    UiId.KID_AGE.id
                )
            )

            Unit
        }
