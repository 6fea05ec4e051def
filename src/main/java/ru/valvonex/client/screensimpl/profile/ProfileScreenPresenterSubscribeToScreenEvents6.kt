/*
 * Reports a subscription infoblock impression using the presenter's current infoblock title and
 * the event's visibility flag, so the infoblock appearing and disappearing are both sent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.SubscriptionInfoblockVisibleEvent

class ProfileScreenPresenterSubscribeToScreenEvents6 (
    private val presenter: ProfileScreenPresenter
) {
    public suspend operator fun invoke(event: SubscriptionInfoblockVisibleEvent): Unit {
        val visible: Boolean = event.isVisible
        presenter.rocketInteractor.sectionImpressionSubscriptionInfoblock(presenter.subscriptionInfoblockTitle, visible)
    }
}
