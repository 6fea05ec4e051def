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

    /**
     * The page, section and tab the pages blocks report their events under. The tab is passed
     * in, so a presenter can pick it (from the current search query, say); by default it is this
     * interactor's own. A page that cannot be had is reported as the empty element.
     */
    fun rocketParents(tab: RocketUIElement? = provideRocketTab()): RocketParents =
        RocketParents(getPage() ?: RocketUIElement.EMPTY, provideRocketSection(), tab)
}
