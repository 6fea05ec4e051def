/*
 * Supplies the Rocket reporting pieces for the sharing error result screen. The page element is
 * always of the invitation accept type, and the section is an error popup built from the title.
 * The error event carries the subtitle as its message. Callers fill in title and subtitle, and the
 * impression waits while title is still null.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.SharingErrorResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class SharingErrorResultRocketInteractor @Inject constructor(val rocket: Rocket)
    : BaseScreenRocketInteractor<SharingErrorResultInitData>(rocket) {
    /**
     * Also becomes the popup's title in provideRocketSection, so it should be set before the
     * section is requested.
     */
    var title: String? = null
    var subtitle: String? = null

    // Impression is delayed until the title has been set
    override fun shouldWaitForDataBeforeImpression(): Boolean = title == null

    override fun provideRocketError(): RocketEvent.Error {
        return RocketEvent.Error().apply {
            // A null subtitle leaves the error message null rather than empty.
            mMessage = subtitle
        }
    }

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.invitation_accept_page)

    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.errorPopup("invitation_accept", title)
}
