package ru.valvonex.client.screensimpl.profile.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class ProfileScreenRocketInteractor @Inject constructor(
    rocket: Rocket,
) : BaseScreenRocketInteractor<ScreenInitData>(rocket) {

    public override fun getPage(): RocketUIElement = ProfileRocketInteractor.getPage(ProfileTileType.MAIN)

    /**
     * Delegates to getPage, so both methods always return the MAIN profile page.
     */
    override fun provideRocketPage(): RocketUIElement = getPage()

}
