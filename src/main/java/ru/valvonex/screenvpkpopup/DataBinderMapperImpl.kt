/*
 * Connects layout resources to their data-binding classes and binding ids to names for the vpk
 * popup screen. A layout id is first turned into a local number by INTERNAL_LAYOUT_ID_LOOKUP, and
 * the view's tag then chooses between the default and the w920dp binding class. getLayoutId works
 * the other way, from a tag back to the layout id. Unknown layouts give null or 0, not an error.
 */
package ru.valvonex.screenvpkpopup

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import java.util.ArrayList
import java.util.HashMap

import ru.valvonex.pages.addDependencies
import ru.valvonex.screenvpkpopup.databinding.VpkPopupScreenLayoutBindingImpl
import ru.valvonex.screenvpkpopup.databinding.VpkPopupScreenLayoutBindingW920dpImpl

class DataBinderMapperImpl : DataBinderMapper() {
    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1).apply {
            put(ru.valvonex.screenvpkpopup.R.layout.vpk_popup_screen_layout, 1)
        }
    }

    override fun getDataBinder(
        bindingComponent: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        // SparseIntArray.get returns 0 for a missing key, so any layout not in the table fails the
        // check below and ends at the final return null.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = view.getTag() ?: throw RuntimeException("view must have a tag")
            when (localizedLayoutId) {
                1 -> {
                    // The tag tells which resource variant was inflated. For example,
                    // "layout-w920dp/vpk_popup_screen_layout_0" skips this branch and gets the
                    // W920dp binding.
                    if ("layout/vpk_popup_screen_layout_0" == tag) {
                        return VpkPopupScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    if ("layout-w920dp/vpk_popup_screen_layout_0" == tag) {
                        return VpkPopupScreenLayoutBindingW920dpImpl(bindingComponent, view)
                    }
                    // The layout is known here, so a tag that matches neither variant is treated
                    // as an error rather than returning null.
                    throw IllegalArgumentException("The tag for vpk_popup_screen_layout is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    override fun getDataBinder(
        bindingComponent: androidx.databinding.DataBindingComponent?,
        views: Array<out View>, layoutId: Int,
    ): ViewDataBinding? {
        // For a known layout, only the first view is checked for a tag, and a missing tag throws;
        // every path in this method returns null.
        if (views.isEmpty()) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            views[0].getTag() ?: throw RuntimeException("view must have a tag")
        }
        return null
    }

    override fun collectDependencies(): List<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // The 4 is only a starting capacity; addDependencies decides which mappers are added.
        addDependencies(result)
        return result
    }

    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        // Both variant tags map to the same layout id, so either width variant resolves to
        // vpk_popup_screen_layout; an unknown tag gives 0.
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys: HashMap<String, Int> = HashMap<String, Int>(2).apply {
            put("layout/vpk_popup_screen_layout_0", ru.valvonex.screenvpkpopup.R.layout.vpk_popup_screen_layout)
            put("layout-w920dp/vpk_popup_screen_layout_0", ru.valvonex.screenvpkpopup.R.layout.vpk_popup_screen_layout)
        }
    }

    /**
     * Ids outside 0..10 have no entry and give null.
     */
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
}
