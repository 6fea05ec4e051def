/*
 * Shows the empty search result item, which binds no data.
 */
package ru.valvonex.client.tv.ui.components.card.search

import android.content.Context

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSearchEmptyBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.GridHelper

/**
 * The first constructor value is half the count GridHelper returns for argument 1, truncated: a
 * count of 7 gives 3.5, then 3.
 */
class SearchEmptyCardView(context: Context) : BaseCardView<UikitItemSearchEmptyBinding>(context, (GridHelper.getAllColumnsCount(1, context) / 2.0f).toInt(), 0.0f, false) {

    override fun getLayoutID(): Int = R.layout.uikit_item_search_empty

    override fun unbind() {}
}
