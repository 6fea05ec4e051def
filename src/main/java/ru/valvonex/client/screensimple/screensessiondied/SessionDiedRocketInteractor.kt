/*
 * Supplies the Rocket UI elements that describe the session-died popup: an empty page and a
 * general popup section built from a fixed id and the localized title, which the presenter also
 * reuses when reporting clicks.
 */
package ru.valvonex.client.screensimple.screensessiondied

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SessionDiedRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
): BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    override fun provideRocketPage() = RocketUIElement.EMPTY
    /**
     * Builds a new section element on every call; the presenter calls it again for each button
     * click, rereading the title string each time.
     */
    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup(
        "deadsession_popup",
        strings.getString(R.string.session_died_title)
    )
}
