/*
 * Feeds the base rocket interactor fixed page and section UI elements made by RocketUiFactory for
 * this screen, with Rocket injected and the instance held per BasePresenterScope.
 */
package ru.valvonex.client.screensimpl.sharesharinglink

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ShareSharingLinkScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class ShareSharingLinkRocketInteractor @Inject constructor(internal val rocket: Rocket) :
    BaseScreenRocketInteractor<ShareSharingLinkScreenInitData>(rocket) {

    /**
     * Both providers build a new element on every call rather than caching one.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.create(UIType.invitation_send_page)
    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.invitationSection("share_url")
}
