/*
 * Describes the HTML text screen to Rocket for a base class typed to HtmlTextInitData; both page
 * and section come back as a bare info_page element.
 */
package ru.valvonex.client.screensimpl.htmltext.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class HtmlTextRocketInteractor @Inject constructor(
        rocket: Rocket,
) : BaseScreenRocketInteractor<HtmlTextInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.info_page)
    }

    override fun provideRocketSection(): RocketUIElement {
        // Same value as the page, so the section adds nothing distinct for this screen.
        return RocketUiFactory.justType(UIType.info_page)
    }
}
