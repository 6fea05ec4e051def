/*
 * Gives the base screen interactor the analytics page for the country picker and asks it to wait
 * for data before reporting an impression.
 */
package ru.valvonex.client.screensimpl.choosecountry

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ChooseCountryInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ChooseCountryRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<ChooseCountryInitData>(rocket) {

    /**
     * This section key must match the parent section the presenter passes in its click and
     * impression events.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.authRegSection("auth_reg_country_code")
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

}
