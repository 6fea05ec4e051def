/*
 * Sets the presenter's isB2b flag to true only when some subscription has PsMethod.EXTERNAL; a
 * null list or null entries count as false.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.subscription.SubscriptionsInfo

internal class SubscriptionsB2bChecker(private val presenter: ProfileScreenPresenter) {

    suspend operator fun invoke(info: SubscriptionsInfo) {
        presenter.isB2b = info.subscriptions?.any { it?.psMethod == PsMethod.EXTERNAL } == true
    }
}
