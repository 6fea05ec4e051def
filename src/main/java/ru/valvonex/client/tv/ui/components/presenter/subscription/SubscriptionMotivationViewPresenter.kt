/*
 * Presenter that creates subscription cards and fills them from a LocalActionModel. It builds a
 * card sized from GridHelper's column count, copies the title and the button's title and subtitle
 * on bind, and clears them on unbind through the card's own unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.subscription

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.common.LocalActionModel
import ru.valvonex.client.tv.ui.components.card.subscription.SubscriptionCardView
import ru.valvonex.uikit.GridHelper

class SubscriptionMotivationViewPresenter(context: Context?) :
    BaseCardPresenter<SubscriptionCardView, LocalActionModel?>(context!!) {
    override fun onBindViewHolder(parent: ViewGroup, item: Any?) {
        // Both casts throw if the item is not a LocalActionModel or the view is not a
        // SubscriptionCardView.
        val content: LocalActionModel = item as LocalActionModel
        val cardView: SubscriptionCardView = parent as SubscriptionCardView
        cardView.setTitle(content.mTitle)
        // The button is reached through the card's binding directly, while the title goes through
        // the card's setter.
        cardView.binding.itemSubscriptionButton
            .setTitle(content.mButtonTitle)
        cardView.binding.itemSubscriptionButton
            .setSubtitle(content.mButtonSubstitle)
    }

    override fun onCreateView(): SubscriptionCardView {
        val columnsCount =
            GridHelper.getColumnsCount(1, context)
        val aspectRatio = 0f
        return SubscriptionCardView(context, columnsCount, aspectRatio)
    }

    override fun onUnbindViewHolder(parent: ViewGroup) {
        val cardView: SubscriptionCardView = parent as SubscriptionCardView
        cardView.unbind()
    }
}
