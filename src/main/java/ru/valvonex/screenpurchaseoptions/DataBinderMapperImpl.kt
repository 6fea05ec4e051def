/*
 * Maps the data binding layout resource of this module, screen_purchase_options_layout, to its
 * generated binding class, and maps binding variable ids to names. getDataBinder turns the
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag
 * before it builds the binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup.
 */
package ru.valvonex.screenpurchaseoptions

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenpurchaseoptions.databinding.PurchaseOptionsScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {

    final override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // SparseIntArray returns 0 for a missing key, and the local constants start at 1. A result
        // of 0 therefore means this mapper does not handle the layout, and the method falls
        // through to null.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_PURCHASEOPTIONSSCREENLAYOUT -> {
                    // The tag names the resource folder and index of the inflated layout. Only the
                    // default folder's tag is accepted here; any other non-null tag throws below.
                    if ("layout/purchase_options_screen_layout_0" == tag) {
                        return PurchaseOptionsScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for purchase_options_screen_layout is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    /**
     * For a non-empty array this always returns null. Its only effect is the null-tag check on the
     * first view.
     */
    final override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? {
        if (views.isEmpty()) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = views[0].tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        // A null tag and an unknown tag both give 0, the value used to mean "no layout".
        val tmpVal = InnerLayoutIdLookup.sKeys[tag] ?: return 0
        return tmpVal
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // The capacity of 4 is only an initial size. The list holds exactly one mapper, the one
        // from the ru.valvonex.pages module.
        result.add(ru.valvonex.pages.DataBinderMapperImpl())
        return result
    }

    /**
     * Returns null for any id outside 0 to 12, for example 13.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(13)


        init {
            // Binding variable names by BR id
            sKeys.apply {
                put(0, "_all")
                put(1, "contentInfoState")
                put(2, "episode")
                put(3, "item")
                put(4, "itemState")
                put(5, "progressState")
                put(6, "purchaseOptionsScreenState")
                put(7, "purchaseOptionsState")
                put(8, "showAgeRating")
                put(9, "state")
                put(10, "tileState")
                put(11, "tvChannelItemState")
                put(12, "tvChannelProgramItemState")
            }
        }
    }

    object InnerLayoutIdLookup {

        @JvmField
        val sKeys = HashMap<String, Int>(1).apply {
            this["layout/purchase_options_screen_layout_0"] = ru.valvonex.screenpurchaseoptions.R.layout.purchase_options_screen_layout
        }
    }

    companion object {

        private const val LAYOUT_PURCHASEOPTIONSSCREENLAYOUT = 1

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1).apply {
            // Gives local constant 1 for purchase_options_screen_layout, which selects the only
            // branch in getDataBinder.
            this.put(ru.valvonex.screenpurchaseoptions.R.layout.purchase_options_screen_layout, LAYOUT_PURCHASEOPTIONSSCREENLAYOUT)
        }
    }
}
