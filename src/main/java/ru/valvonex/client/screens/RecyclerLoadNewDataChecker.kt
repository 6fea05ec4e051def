package ru.valvonex.client.screens

import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter

class RecyclerLoadNewDataChecker(vararg adaptersForIgnore: UiKitLoadingAdapter) {
    /**
     * This array is empty when the checker is built with no adapters.
     */
    val mAdaptersForIgnore: Array<out UiKitLoadingAdapter>

    interface LoadNewDataListener {
        /** Asks for the page that starts at offset, the number of items the recycler holds. */
        fun onLoadNewData(offset: Int)
    }

    init {
        mAdaptersForIgnore = adaptersForIgnore
    }

    /**
     * False while the recycler has no adapter or one of the adapters to ignore (the loading
     * placeholders), whose items are no page of data.
     */
    fun needToLoadNewData(recycler: RecyclerView): Boolean {
        val adapter = recycler.adapter ?: return false
        return mAdaptersForIgnore.none { it === adapter }
    }

    /** Called when the recycler's end is reached: the listener loads the next page. */
    fun attachedRecycler(recycler: RecyclerView, listener: LoadNewDataListener) {
        if (needToLoadNewData(recycler)) {
            listener.onLoadNewData(recycler.adapter!!.itemCount)
        }
    }
}
