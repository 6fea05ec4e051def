/*
 * Supplies the Rocket elements for the no-connection screen: the section is a general popup with
 * the key "badconnection_popup" and the bad-connection title, while the page is always
 * RocketUIElement.EMPTY.
 */
package ru.valvonex.client.screensimpl.screennoconnection

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.NoConnectionInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NoConnectionRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<NoConnectionInitData>(rocket) {

    /**
     * The presenter also calls this when it reports button clicks, so both clicks name this same
     * popup as their section; a new element is built on each call.
     */
    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.generalPopup(
            "badconnection_popup",
            strings.getString(R.string.bad_connection)
        )
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }
}
