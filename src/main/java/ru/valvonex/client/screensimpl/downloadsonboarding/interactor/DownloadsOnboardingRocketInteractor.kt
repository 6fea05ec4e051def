/*
 * Builds the downloads landing UI element and picks its id from subscription status. When the
 * subscription controller reports any active subscription, the id is "sub_landing"; otherwise it
 * is "landing". The chosen id is passed to RocketUiFactory.downloadsLanding.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class DownloadsOnboardingRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mSubscriptionController: SubscriptionController
) {

    fun createPage(): RocketUIElement {
        val uiId = if (mSubscriptionController.hasAnyActiveSubscription()) {
            "sub_landing"
        } else {
            "landing"
        }
        return RocketUiFactory.downloadsLanding(uiId)
    }

    /**
     * Pairs each button constant with its string id, exposed through value.
     */
    enum class ButtonUiId(val value: String) {
        BuyTrial("buy_trial"),
        ChooseMovie("choose_movie");
    }
}
