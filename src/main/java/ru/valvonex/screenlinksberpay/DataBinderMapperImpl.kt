/*
 * Maps data-binding layout ids and view tags to generated binding classes, but both layout tables
 * in this module are empty, so no layout resolves here. getLayoutId turns a tag into a layout
 * resource id through InnerLayoutIdLookup, and getDataBinder turns that id into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP before it checks the tag. collectDependencies returns whatever
 * addDependencies puts into a fresh list. convertBrIdToString reads property names from a fixed
 * table of eleven BR ids.
 */
package ru.valvonex.screenlinksberpay

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies

open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // SparseIntArray.get returns 0 for a missing key, so with the empty table every layoutId
        // returns null here, and a view with no tag does not throw.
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
        val list = ArrayList<DataBinderMapper>(4)
        addDependencies(list)
        return list
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        // HashMap.get returns null for a tag that is not in the empty map, and that null becomes
        // 0, so every tag yields 0 here.
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(0)
    }

    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(11)

        init {
            sKeys.put(0, "_all")
            sKeys.put(1, "contentInfoState")
            sKeys.put(2, "episode")
            sKeys.put(3, "item")
            sKeys.put(4, "itemState")
            sKeys.put(5, "progressState")
            sKeys.put(6, "showAgeRating")
            sKeys.put(7, "state")
            sKeys.put(8, "tileState")
            sKeys.put(9, "tvChannelItemState")
            sKeys.put(10, "tvChannelProgramItemState")
        }
    }

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(0)
    }
}
