/*
 * Shows one search suggestion as a card with an icon, title and description taken straight from
 * the model. Each bind overwrites all three fields, and unbind hands cleanup to the card's own
 * unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.search

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.search.LocalSuggestModel
import ru.valvonex.client.tv.ui.components.card.search.SuggestCardView

class SuggestViewPresenter(context: Context?) : BaseCardPresenter<SuggestCardView, LocalSuggestModel>(context!!) {

    override fun onCreateView(): SuggestCardView {
        return SuggestCardView(context)
    }

    /**
     * All three fields are set on every bind, so a reused card keeps nothing from the suggestion
     * it showed before.
     */
    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {
        val viewHolder = viewHolderGroup as SuggestCardView
        val item = itemModel as LocalSuggestModel
        viewHolder.setIcon(item.mIcon)
        viewHolder.setTitle(item.mTitle)
        viewHolder.setDescription(item.mDescription)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        val viewHolder = view as SuggestCardView
        viewHolder.unbind()
    }
}
