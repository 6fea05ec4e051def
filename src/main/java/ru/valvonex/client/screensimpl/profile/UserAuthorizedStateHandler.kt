/*
 * Does nothing for authorized users. Otherwise it sends a section impression registration through
 * the presenter's rocket interactor, passing true and the page for the MAIN profile tile.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.models.ProfileTileType
import ru.valvonex.models.screen.state.UserAuthorizedState

internal class UserAuthorizedStateHandler(private val presenter: ProfileScreenPresenter) {
    suspend operator fun invoke(userAuthStateFlowValue: UserAuthorizedState) {
        if (!userAuthStateFlowValue.isUserAuthorized) {
            with(presenter.rocketInteractor) {
                sendSectionImpressionRegistration(
                    true,
                    ProfileRocketInteractor.getPage(ProfileTileType.MAIN)
                )
            }
        }
    }
}
