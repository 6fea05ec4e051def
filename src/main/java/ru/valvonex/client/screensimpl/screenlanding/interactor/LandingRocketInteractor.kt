/*
 * Supplies analytics data for the subscription landing screen to the shared Rocket base
 * interactor. The section element is built from mSubscriptionId, mUiId and mUiTitle, so a caller
 * must set these fields before the section is requested. Impression is reported as needing to wait
 * while the id is still -1. The page element is always EMPTY.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

public class LandingRocketInteractor @Inject constructor(val mRocket: Rocket)
    : BaseScreenRocketInteractor<LandingInitData>(mRocket) {

    var mSubscriptionId = -1
    var mUiId: String? = null
    var mUiTitle: String? = null

    override fun provideRocketPage(): RocketUIElement? {
        return RocketUIElement.EMPTY
    }

    public override fun provideRocketSection(): RocketUIElement? {
        return RocketUiFactory.subscriptionLanding(mSubscriptionId, mUiId, mUiTitle, ObjectType.SUBSCRIPTION.token)
    }

    override fun provideRocketDetails(): RocketBaseEvent.Details? {
        // Details stay null, and so carry nothing, unless the screen was opened as a start popup.
        var details: RocketBaseEvent.Details? = null
        if (initData.isStartPopup) {
            details = RocketBaseEvent.Details()
            details.put(true, "is_start_popup")
        }
        return details
    }

    // -1 means the subscription is not known yet
    override fun shouldWaitForDataBeforeImpression() = mSubscriptionId == -1

}
