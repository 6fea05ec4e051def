/*
 * Provides the data-binding mapper for a module that registers no layouts of its own. Both layout
 * tables are empty, so every getDataBinder call returns null and getLayoutId returns 0. It still
 * turns variable indices into names and lists the uikit mapper as a dependency.
 */
package ru.valvonex.screenlinkbankcard

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import java.util.ArrayList
import java.util.HashMap

class DataBinderMapperImpl : DataBinderMapper() {

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(0)
    }

    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys: SparseArray<String> = SparseArray<String>(11).apply {
            put(0, "_all")
            put(1, "contentInfoState")
            put(2, "episode")
            put(3, "item")
            put(4, "itemState")
            put(5, "progressState")
            put(6, "showAgeRating")
            put(7, "state")
            put(8, "tileState")
            put(9, "tvChannelItemState")
            put(10, "tvChannelProgramItemState")
        }
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(0)
    }

    override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]

        // Any layout id reads as 0 from the empty table, so this branch returns null.
        if (localizedLayoutId > 0) {
            val tag = view.tag
            return if (tag == null) {
                throw RuntimeException("view must have a tag")
            } else {
                // The when has only an else branch, so even a tagged view gets null here.
                when (localizedLayoutId) {
                    else -> null
                }
            }
        } else {
            return null
        }
    }

    override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<View>,
        layoutId: Int
    ): ViewDataBinding? {
        // An empty array is rejected before the lookup.
        if (views.isEmpty()) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]

        // The lookup gives 0 for every id, so the tag check never throws and the result is null.
        return if (localizedLayoutId > 0 && views[0].tag == null) {
            throw RuntimeException("view must have a tag")
        } else {
            null
        }
    }

    override fun collectDependencies(): List<DataBinderMapper> {
        // Adds the uikit mapper so that its layouts and variables are listed next to this
        // module's.
        return ArrayList<DataBinderMapper>(1).apply {
            add(ru.valvonex.uikit.DataBinderMapperImpl())
        }
    }

    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        } else {
            // With an empty map, every tag misses and the elvis falls back to 0.
            val tmpVal = InnerLayoutIdLookup.sKeys[tag]
            return tmpVal ?: 0
        }
    }

}
