/*
 * Describes the device-limit result screen for rocket events. The fixed page and the fixed
 * "success" device-list section sit under one parent section. That parent depends on how the
 * screen was reached.
 */
package ru.valvonex.client.screensimpl.screendevicelimiterresult

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DeviceLimiterResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class DeviceLimiterResultRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<DeviceLimiterResultInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.deviceLimit()

    /**
     * The parent is a confirmation popup when the screen came from disconnecting unused devices.
     * Otherwise it is built from the parent rule id and UI title in the init data. It is public
     * because the presenter reuses it for its click event.
     */
    fun provideRocketParentSection(): RocketUIElement = if (initData.fromDisconnectUnused) {
        RocketUiFactory.generalPopup("disconnect_unused_confirm")
    } else {
        RocketUiFactory.superVpk(initData.parentSectionRuleId, "devices_limit", initData.parentSectionUiTitle)
    }

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.deviceList("success")

    /**
     * Gives exactly one nested parent, so every section event carries the parent chosen above.
     */
    override fun provideRocketSectionNestedParents(): Array<RocketUIElement> = arrayOf(provideRocketParentSection())
}
