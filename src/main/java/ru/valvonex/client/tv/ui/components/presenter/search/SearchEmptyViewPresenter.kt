/*
 * Supplies the card shown when a search returns nothing. All of the card's content comes from
 * creating it, so binding reads no data from the model, and a null context throws at construction.
 */
package ru.valvonex.client.tv.ui.components.presenter.search

import android.view.ViewGroup
import android.content.Context
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalEmptyResultsModel
import ru.valvonex.client.tv.ui.components.card.search.SearchEmptyCardView

class SearchEmptyViewPresenter(context: Context?) : BaseCardPresenter<SearchEmptyCardView, LocalEmptyResultsModel>(context!!) {

    override fun onCreateView(): SearchEmptyCardView {
        return SearchEmptyCardView(context)
    }

    /**
     * The casts still throw ClassCastException if the view or model has the wrong type. No unbind
     * override exists, so unbinding is left to BaseCardPresenter.
     */
    override fun onBindViewHolder(viewHolderGroup: ViewGroup, itemModel: Any?) {

        val viewHolder = viewHolderGroup as SearchEmptyCardView

        val item = itemModel as LocalEmptyResultsModel
        // Nothing to bind
    }
}
