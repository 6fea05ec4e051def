/*
 * Forwards landing init data unchanged to navigator.showLanding.
 */
package ru.valvonex.client.screensimpl.screensubscription

import ru.valvonex.models.screen.initdata.LandingInitData

internal fun SubscriptionScreenPresenter.handleLandingInitData(initData: LandingInitData) {
    navigator.showLanding(initData)
}
