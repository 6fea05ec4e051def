/*
 * Base for blocks that show a nested list. Each bind attaches the subclass's adapter to its
 * RecyclerView and registers a listener that turns the visible item indices into events, and
 * recycleViews undoes those steps. Item-range reporting works only when the list is a
 * UiKitRecyclerView.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.ViewUtils

abstract class ContentCardListViewHolder<VB : ViewDataBinding, S : PapirusBlockState>(
    binding: VB,
) : ContentCardBlockViewHolder<VB, S>(binding) {

    /**
     * The first and last visible indices form an inclusive range, e.g. 2 and 5 give 2..5, which is
     * four items.
     */
    val mItemsVisibleListener = ItemVisibleInRecyclerViewTracker { firstVisibleIndex, lastVisibleIndex ->
        fireItemsVisibility(firstVisibleIndex..lastVisibleIndex)
    }

    override fun bindState(binding: VB, state: S) {
        super.bindState(binding, state)
        ViewUtils.applyAdapter(recyclerView, adapter)
        // MedallionsBlockViewHolder is the one subclass left without the fixed-size hint.
        if (this !is MedallionsBlockViewHolder) {
            recyclerView.setHasFixedSize(true)
        }
        (recyclerView as? UiKitRecyclerView)?.addOnVisibleItemsListener(mItemsVisibleListener)
    }

    abstract val recyclerView: RecyclerView
    abstract val adapter: BaseSubscriableAdapter<*, *, *>

    override fun fireVisibility() {
        (recyclerView as? UiKitRecyclerView)?.notifyShowedAgain(true, true)
    }

    open fun fireItemsVisibility(range: IntRange) {

    }

    override fun recycleViews(binding: VB) {
        super.recycleViews(binding)
        // Detaching the adapter and clearing its items leave no old list content for the next
        // bind.
        ViewUtils.applyAdapter(recyclerView, null)
        adapter.setItems(null)
        (recyclerView as? UiKitRecyclerView)?.removeOnVisibleItemsListener(mItemsVisibleListener)
    }
}
