/*
 * Supplies the main screen's page description to the shared pages interactor. It passes the
 * injected Rocket to BasePagesRocketInteractor and answers provideRocketPage with a main_page
 * element from RocketUiFactory.justType.
 */
package ru.valvonex.client.screensimpl.main

import javax.inject.Inject

import ru.valvonex.client.screensimpl.main.interactor.MainScreenRocketInteractor
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class MainPageRocketInteractor @Inject constructor(
        rocket: Rocket,
        private val mRocketInteractor: MainScreenRocketInteractor,
) : BasePagesRocketInteractor<MainScreenInitData>(rocket) {
    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.main_page)
    }


}
