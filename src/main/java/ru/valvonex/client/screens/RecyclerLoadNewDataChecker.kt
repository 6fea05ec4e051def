package ru.valvonex.client.screens

import ru.valvonex.uikit.adapter.UiKitLoadingAdapter

class RecyclerLoadNewDataChecker(vararg adaptersForIgnore: UiKitLoadingAdapter) {
    /**
     * This array is empty when the checker is built with no adapters.
     */
    val mAdaptersForIgnore: Array<out UiKitLoadingAdapter>

    interface LoadNewDataListener

    init {
        mAdaptersForIgnore = adaptersForIgnore
    }
}
