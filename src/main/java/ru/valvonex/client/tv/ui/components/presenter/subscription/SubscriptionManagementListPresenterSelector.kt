/*
 * Maps items of a leanback subscription-management list to presenters. Every
 * SubscriptionsManagementSubscriptionState goes to one shared SubscriptionWidgetCardPresenter, and
 * any other item, null included, throws.
 */
package ru.valvonex.client.tv.ui.components.presenter.subscription

import android.content.Context

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState

class SubscriptionManagementListPresenterSelector(context: Context) : PresenterSelector() {
    /**
     * The selector creates this once and exposes it as a plain Java field, so every subscription
     * item shares the same presenter.
     */
    @JvmField
    val mSubscriptionWidgetCardPresenter = SubscriptionWidgetCardPresenter(context)

    override fun getPresenter(item: Any?): Presenter {
        if (item is SubscriptionsManagementSubscriptionState) {
            return mSubscriptionWidgetCardPresenter
        } else {
            throw RuntimeException("The PresenterSelector only supports data items of type SubscriptionsManagementSubscriptionState")
        }
    }

    override fun getPresenters(): Array<Presenter> {
        return arrayOf<Presenter>(mSubscriptionWidgetCardPresenter)
    }
}
