/*
 * Resolves the parental gate screen layout to its generated binding class. getLayoutId maps the
 * tag string on the inflated root view to the R.layout id. getDataBinder maps that id to local
 * index 1 through INTERNAL_LAYOUT_ID_LOOKUP, checks the view tag, and constructs
 * ParentalGateScreenLayoutBindingImpl. The two tables must list the same layout and tag, or this
 * round trip breaks. BR ids are turned back into property names through a fixed table of eleven
 * entries.
 */
package ru.valvonex.screenparentalgate

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies
import ru.valvonex.screenparentalgate.databinding.ParentalGateScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // Unknown layout ids read as 0 from SparseIntArray, so they return null before the tag is
        // read. Only the mapped layout reaches the null-tag check.
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
              1 -> {
                // The literal is compared with equals against the tag object, so any tag that is
                // not this exact String throws below instead of returning null.
                if ("layout/parental_gate_screen_layout_0".equals(tag)) {
                    return ParentalGateScreenLayoutBindingImpl(component, view)
                }
                throw IllegalArgumentException("The tag for parental_gate_screen_layout is invalid. Received: " + tag)
              }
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
            // No multi-root case is listed, so once the tag check passes, this overload returns
            // null even for layout index 1.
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
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(1).apply {
            put("layout/parental_gate_screen_layout_0", ru.valvonex.screenparentalgate.R.layout.parental_gate_screen_layout)
        }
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
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(1).apply {
            put(ru.valvonex.screenparentalgate.R.layout.parental_gate_screen_layout, 1)
        }
    }
}
