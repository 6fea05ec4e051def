/*
 * Array adapter that starts out holding count LoadingModel placeholders, all tagged with the given
 * block type, before any real items are added.
 */
package ru.valvonex.client.tv.ui.base.loading

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector

import ru.valvonex.client.arch.model.LoadingModel

open class LoadingArrayObjectAdapter(
    presenterSelector: PresenterSelector?,
    blockType: String?,
    count: Int
) : ArrayObjectAdapter(presenterSelector) {

    init {
        // A count of zero or less adds nothing and leaves the adapter empty.
        for (i in 0 until count) {
            add(LoadingModel(0, blockType))
        }
    }
}
