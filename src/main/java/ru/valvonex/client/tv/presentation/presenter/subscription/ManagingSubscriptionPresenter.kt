/*
 * Declares, without implementing, the actions a presenter for ManagingSubscriptionView must
 * handle: about, card change and binding, forced and ordinary renewal, a long-subscription item
 * click, cancelling auto-renewal, and a start hook. Subclasses supply all behavior.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.subscription.ManagingSubscriptionView

@StabilityInferred(parameters = 0)
abstract class ManagingSubscriptionPresenter : BasePresenter<ManagingSubscriptionView, Nothing?>() {
    abstract fun onAboutSubscriptionButtonClick()
    abstract fun changeCardClicked()
    abstract fun bindCardClicked()
    abstract fun forceRenewClicked()
    abstract fun renewClicked()
    abstract fun longSubscriptionClicked(item: Any?)
    abstract fun cancelAutoRenewalButtonClicked()

    abstract fun onStart()
}
