/*
 * Reports whether the login button is visible as a registration impression, tagged with the
 * watch-later page taken from ProfileRocketInteractor's static lookup.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.models.ProfileTileType

internal suspend fun WatchLaterScreenPresenter.handleLoginButtonVisible(event: LoginButtonVisibleEvent) {
    profileRocketInteractor.sendSectionImpressionRegistration(
        event.isVisible,
        ProfileRocketInteractor.getPage(ProfileTileType.WATCH_LATER)
    )
}
