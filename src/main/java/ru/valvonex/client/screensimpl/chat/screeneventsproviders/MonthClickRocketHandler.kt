/*
 * Reports a birth-month choice. For each MonthClickEvent it sends a radio-button click for
 * BIRTH_MONTH through mRocket, with the month in the details and the page and KID_AGE section
 * taken from the current scenario.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.MonthClickEvent
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor.UiId
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

    /**
     * The page and section are looked up when each event arrives, so a scenario change between
     * clicks shows in the next report.
     */
    internal fun ChatCreateProfileAdvancedScreenEventsProvider.MonthClickRocketHandler(chatContextData: ChatContextData): suspend (MonthClickEvent) -> Unit =
        { monthClickEvent: MonthClickEvent ->
            val month = monthClickEvent.month
            val scenarioType = chatContextData.currentScenario

            mRocketProfilesInteractor.mRocket.click(
                RocketUiFactory.radioButton(UiId.BIRTH_MONTH.id),
                RocketBaseEvent.Details().apply {
                    // The month goes first and the BIRTH_MONTH id second, the same argument order
                    // the year handler uses with the literal "age".
                    put(month,UiId.BIRTH_MONTH.id)
                },
                mRocketProfilesInteractor.getProfilePage(scenarioType),
                RocketProfilesInteractor.getProfileSection(
                    scenarioType,
                    UiId.KID_AGE.id
                )
            )

            Unit
        }
