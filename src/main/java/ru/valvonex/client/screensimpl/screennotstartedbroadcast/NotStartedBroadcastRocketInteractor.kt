/*
 * Supplies the Rocket UI elements for this screen. The page is always empty, and the section
 * depends on the init data type taken from the base interactor.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.NotStartedBroadcastInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NotStartedBroadcastRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<NotStartedBroadcastInitData>(rocket) {
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    public override fun provideRocketSection(): RocketUIElement {
        // For example, type BROADCAST gives a general popup with a fixed identifier and the
        // localized broadcast title. Any other type gives a general popup with only its UI type
        // set.
        return if (initData.type == NotStartedBroadcastInitData.Type.BROADCAST) {
            RocketUiFactory.generalPopup("tv_broadcast_subscribe_popup", strings.getString(R.string.popup_broadcast_title))
        } else {
            RocketUiFactory.justType(UIType.general_popup)
        }
    }
}
