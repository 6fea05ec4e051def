/*
 * Supplies the Rocket page element for the watch-later screen. It is a profile page with the
 * "favorites" identifier and a title chosen by the isNewWatchLaterTv flag.
 */
package ru.valvonex.client.screensimpl.watchlater.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class WatchLaterRocketInteractor @Inject constructor(
    rocket: Rocket,
    strings: StringResourceWrapper,
    abTestsManager: AbTestsManager,
) : BaseScreenRocketInteractor<CollectionScreenInitData>(rocket) {

    /**
     * The title is resolved once, when the interactor is constructed, so later flag changes don't
     * affect it.
     */
    internal val pageTitle = if (abTestsManager.isNewWatchLaterTv) {
        strings.getString(2131954961)
    } else {
        strings.getString(2131954958)
    }

    override fun getPage(): RocketUIElement = RocketUiFactory.profilePage("favorites", pageTitle)

    /**
     * Delegates to getPage, so both methods report the same identifier and title.
     */
    override fun provideRocketPage(): RocketUIElement = getPage()

}
