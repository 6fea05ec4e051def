/*
 * Supplies the rocket UI elements for the VPN-forbidden popup. The page element is empty. The
 * section element is a general popup with the id "vpn_notification", labelled with the
 * VPN-forbidden error title string.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden

import javax.inject.Inject
import ru.valvonex.client.R as RR

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class FlowVpnForbiddenRocketInteractor @Inject constructor(
    val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    /**
     * Returns the shared EMPTY element because no page-level element is reported for this popup.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    /**
     * This override is public, so code outside the interactor can pass this section along with its
     * reports. The title string is looked up again on every call.
     */
    public override fun provideRocketSection(): RocketUIElement =
        RocketUiFactory.generalPopup(
            "vpn_notification",
            strings.getString(RR.string.provider_vpn_forbidden_error_title),
        )

}
