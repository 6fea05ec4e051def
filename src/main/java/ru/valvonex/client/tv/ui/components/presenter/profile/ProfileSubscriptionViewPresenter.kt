/*
 * Shows the user's subscription on a PlateTileCardView. Once the LocalProfileSubscriptionModel
 * stops loading, it sets a fixed title from resources plus the model's status and caption; while
 * loading, nothing is bound. The context must be non-null because of the !! in the constructor.
 */
package ru.valvonex.client.tv.ui.components.presenter.profile

import ru.valvonex.client.R

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileSubscriptionModel
import ru.valvonex.client.tv.ui.components.card.tile.PlateTileCardView

class ProfileSubscriptionViewPresenter(context: Context?) : BaseCardPresenter<PlateTileCardView, LocalProfileSubscriptionModel>(context!!) {

    override fun onCreateView(): PlateTileCardView {
        return PlateTileCardView(context, 4, true)
    }

    override fun onBindViewHolder(viewGroup: ViewGroup, item: Any?) {
        val model = item as LocalProfileSubscriptionModel
        val view = viewGroup as PlateTileCardView
        if (!model.isLoading) {
            view.setTitle(context.resources.getString(R.string.my_subscription))
            view.setStatus(model.status)
            view.setCaption(model.caption)
        }
    }

    companion object
}
