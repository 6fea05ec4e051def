/*
 * Reports a click on the login button through the profile rocket interactor, building the element
 * from its loginButtonText and the page for the HISTORY profile tile.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LoginButtonClickEvent
import ru.valvonex.models.ProfileTileType
import ru.valvonex.rocket.RocketUiFactory

internal class LoginButtonClickHandler(
        private val presenter: HistoryScreenPresenter
) : FlowCollector<LoginButtonClickEvent> {
    override suspend fun emit(value: LoginButtonClickEvent) {
        // Inside run, loginButtonText and rocket resolve against mProfileRocketInteractor.
        presenter.mProfileRocketInteractor.run {
            val element = RocketUiFactory.registrationButton(loginButtonText)
            rocket.click(element, ProfileRocketInteractor.getPage(ProfileTileType.HISTORY))
        }
    }
}
