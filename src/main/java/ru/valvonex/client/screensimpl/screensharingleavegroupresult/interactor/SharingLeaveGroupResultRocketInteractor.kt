/*
 * Supplies the Rocket elements for the leave-group result screen: an empty page and a
 * "success_acceptor" general popup section. Init data is never read, so every opening gives the
 * same elements.
 */
package ru.valvonex.client.screensimpl.screensharingleavegroupresult.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SharingLeaveGroupResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
internal class SharingLeaveGroupResultRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<SharingLeaveGroupResultInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        // EMPTY stands in for the page, as this screen has no parent page to report.
        return RocketUIElement.EMPTY
    }

    override fun provideRocketSection(): RocketUIElement {
        // Must match the element the presenter passes to rocket.back on back press.
        return RocketUiFactory.generalPopup("success_acceptor")
    }
}
