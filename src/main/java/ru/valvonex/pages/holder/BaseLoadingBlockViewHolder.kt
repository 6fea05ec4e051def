/*
 * Shows placeholder rows while a block loads. bindState turns the state's itemLoadingViewType into
 * a view type and asks GridHelper for a column count. It then sets a fresh UiKitLoadingAdapter
 * with getItemsCount(columns) items on the recycler view returned by getRecyclerView. recycleViews
 * detaches that adapter.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

/**
 * @param LoadingBlockBinding Биндинг, поддерживающий лоадинговый блок
 */
abstract class BaseLoadingBlockViewHolder<LoadingBlockBinding : ViewDataBinding>(binding: LoadingBlockBinding) :
    SubscribableScreenViewHolder<LoadingBlockBinding, BlockState>(binding) {

    final override fun bindState(binding: LoadingBlockBinding, state: BlockState) {
        // itemLoadingViewType is used as an index into entries, so it must be within range or this
        // throws.
        val loadingItemViewType = RecyclerViewTypeImpl.entries[state.itemLoadingViewType]
        val columns = GridHelper.getColumnsCount(1, binding.root.context)
        val loadingAdapter = UiKitLoadingAdapter(getItemsCount(columns), loadingItemViewType)

        val recyclerView = getRecyclerView(binding)
        recyclerView.adapter = loadingAdapter
    }

    final override fun recycleViews(binding: LoadingBlockBinding) {
        ViewUtils.applyAdapter(getRecyclerView(binding), null)
    }

    abstract fun getRecyclerView(binding: LoadingBlockBinding): UiKitRecyclerView

    /**
     * By default there is one placeholder per column; for example, 3 columns give 3 items.
     */
    open fun getItemsCount(columns: Int): Int {
        return columns
    }
}
