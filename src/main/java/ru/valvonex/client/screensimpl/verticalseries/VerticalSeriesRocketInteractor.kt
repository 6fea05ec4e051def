/*
 * Per-presenter-scoped rocket interactor for the vertical series pages. Its only override tells
 * the shared pages base class which page element to report: an element built from the type
 * shot_main_page alone.
 */
package ru.valvonex.client.screensimpl.verticalseries

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.VerticalSeriesInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class VerticalSeriesRocketInteractor @Inject constructor(
    rocket: Rocket,
) : BasePagesRocketInteractor<VerticalSeriesInitData>(rocket) {
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.shot_main_page)
    }
}
