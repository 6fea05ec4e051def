/*
 * Supplies the Rocket UI elements for the logout screen and hands the injected rocket to
 * BaseScreenRocketInteractor. It reports no page element and one general popup section.
 */
package ru.valvonex.client.screensimpl.screenlogout

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class LogoutRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<LogoutInitData>(rocket) {
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    /**
     * The popup is keyed "exitprofile" and labelled with the localized exit_profile string, which
     * is resolved through the injected wrapper on each call.
     */
    public override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.generalPopup("exitprofile", strings.getString(R.string.exit_profile))
}
