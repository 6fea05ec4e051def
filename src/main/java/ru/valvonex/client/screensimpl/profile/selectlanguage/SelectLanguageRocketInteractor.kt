/*
 * Supplies the rocket page and section for the language modal. The page is the profile main tile
 * page, and the section is the change-language menu built from title, which the presenter sets
 * before its open event. Popups send the page as well.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage

import javax.inject.Inject
import javax.inject.Named

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.initdata.SelectLanguageInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SelectLanguageRocketInteractor @Inject constructor(
    @param:Named("Cached") val rocket: Rocket
) : BaseScreenRocketInteractor<SelectLanguageInitData>(mRocket = rocket) {
    /**
     * Stays empty until the presenter copies the state title into it.
     */
    var title: String = ""

    override fun shouldSendPageForPopup(): Boolean = true

    public override fun provideRocketPage(): RocketUIElement {
        return ProfileRocketInteractor.getPage(ProfileTileType.MAIN)
    }

    override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.changeLangMenu(title)
    }
}
