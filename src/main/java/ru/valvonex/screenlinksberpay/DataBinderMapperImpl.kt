package ru.valvonex.screenlinksberpay

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.createSparseArray
import ru.valvonex.pages.addDependencies

/**
 * This module registers no layouts, so both getDataBinder overloads always return null and
 * getLayoutId always returns 0.
 */
open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // SparseIntArray.get returns 0 for an absent key, so 0 means the layout belongs to another
        // mapper, and null passes it on.
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
            }
        }
        return null
    }

    final override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<View>,
        layoutId: Int,
    ): ViewDataBinding? {
        // An empty array has no root view to read a tag from, so it returns null before any
        // lookup.
        if (views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
            }
        }
        return null
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        // A new list is built on every call; the capacity of 4 only presizes it.
        val list = ArrayList<DataBinderMapper>(4)
        addDependencies(list)
        return list
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(0)
    }

    object InnerBrLookup {
        init {
            val array = createSparseArray(11, 0, "_all", 1, "contentInfoState")
            array.put(2, "episode")
            array.put(3, "item")
            array.put(4, "itemState")
            array.put(5, "progressState")
            array.put(6, "showAgeRating")
            array.put(7, "state")
            array.put(8, "tileState")
            array.put(9, "tvChannelItemState")
            array.put(10, "tvChannelProgramItemState")
        }
    }

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(0)
    }
}
