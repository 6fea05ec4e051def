/*
 * Passes the login button's visibility flag from each event to sendSectionImpressionRegistration,
 * along with the page built for the HISTORY profile tile; false values are passed through as well.
 */
package ru.valvonex.client.screensimpl.history

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.models.ProfileTileType

internal class LoginButtonVisibleHandler(
    private val presenter: HistoryScreenPresenter
) : FlowCollector<LoginButtonVisibleEvent> {
    override suspend fun emit(value: LoginButtonVisibleEvent) {
        presenter.mProfileRocketInteractor.sendSectionImpressionRegistration(value.isVisible, ProfileRocketInteractor.getPage(ProfileTileType.HISTORY))
    }
}
