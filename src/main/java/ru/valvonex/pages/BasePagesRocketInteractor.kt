package ru.valvonex.pages

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement

abstract class BasePagesRocketInteractor<InitData : ScreenInitData>(
    rocket: Rocket
) : BaseScreenRocketInteractor<InitData>(rocket) {
    /**
     * Null by default; subclasses override this to report a tab element.
     */
    open fun provideRocketTab(): RocketUIElement? = null
}
