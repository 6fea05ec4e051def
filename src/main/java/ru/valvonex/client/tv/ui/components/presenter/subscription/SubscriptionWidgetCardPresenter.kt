/*
 * Creates and binds subscription widget cards from SubscriptionsManagementSubscriptionState.
 * onBindViewHolder first applies styles from the default, warning and availability flags. It then
 * sets the title, description and call-to-action caption, loads the background image and applies
 * badges from the bundle flag. onUnbindViewHolder leaves cleanup to the card's unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.subscription

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.subscription.SubscriptionWidgetCardView
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

class SubscriptionWidgetCardPresenter(context: Context) : BaseCardPresenter<SubscriptionWidgetCardView, Any>(context) {

    override fun onCreateView(): SubscriptionWidgetCardView {
        return SubscriptionWidgetCardView(context)
    }

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        // A non-matching item throws ClassCastException, and
        // SubscriptionManagementListPresenterSelector routes only
        // SubscriptionsManagementSubscriptionState items here.
        val model = item as SubscriptionsManagementSubscriptionState
        (view as SubscriptionWidgetCardView).apply {
            initStyles(model.isDefaultSubscription, model.hasWarning, model.isAvailable)
            setTitle(model.title)
            setDescription(model.description)
            setCtaCaption(model.ctaCaption)
            loadBackground(model.backgroundImage)
            applyBadges(model.isBundle, model.subscriptionBadges)
        }
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as SubscriptionWidgetCardView).unbind()
    }
}
