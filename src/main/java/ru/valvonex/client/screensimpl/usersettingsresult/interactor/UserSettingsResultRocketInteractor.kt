/*
 * Supplies the Rocket page and section elements for the user-settings-result screen from the base
 * class's UserSettingsResultInitData. The page is built from pageId, and the section from
 * pageSection, uiId and title.
 */
package ru.valvonex.client.screensimpl.usersettingsresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class UserSettingsResultRocketInteractor @Inject constructor(
       @JvmField val mRocket: Rocket)
    : BaseScreenRocketInteractor<UserSettingsResultInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.create(initData.pageId)
    }

    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.create(initData.pageSection, initData.uiId, initData.title)
    }
}
