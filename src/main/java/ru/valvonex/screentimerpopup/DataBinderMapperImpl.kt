/*
 * Maps screen_timer_popup_layout, the only data binding layout in this module, to its generated
 * binding class. A resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and the
 * view's tag must then equal the default-folder tag before the binding is built. getLayoutId maps
 * that tag back to the resource id. convertBrIdToString answers from InnerBrLookup.
 */
package ru.valvonex.screentimerpopup

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screentimerpopup.databinding.ScreenTimerPopupLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {

    final override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // A layoutId absent from the table reads as 0, below the lowest constant of 1. It
        // therefore returns null without looking at the tag.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_SCREENTIMERPOPUPLAYOUT -> {
                    // Only this exact tag creates the binding. A different non-null tag throws
                    // IllegalArgumentException, and a null tag has already thrown above.
                    if ("layout/screen_timer_popup_layout_0" == tag) {
                        return ScreenTimerPopupLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for screen_timer_popup_layout is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    /**
     * The result is null for every non-empty array. The first view is checked only for a missing
     * tag.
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
        // Returns the layout resource id for the known tag, or 0 for any other string.
        val tmpVal = InnerLayoutIdLookup.sKeys[tag] ?: return 0
        return tmpVal
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // A single mapper, from the ru.valvonex.pages module, is returned, despite the initial
        // capacity of 4.
        result.add(ru.valvonex.pages.DataBinderMapperImpl())
        return result
    }

    /**
     * Names exist for ids 0 to 10; id 11 or a negative id returns null.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(11)


        init {
            // Binding variable names by BR id
            sKeys.apply {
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
    }

    object InnerLayoutIdLookup {

        @JvmField
        val sKeys = HashMap<String, Int>(1).apply {
            this["layout/screen_timer_popup_layout_0"] = ru.valvonex.screentimerpopup.R.layout.screen_timer_popup_layout
        }
    }

    companion object {

        private const val LAYOUT_SCREENTIMERPOPUPLAYOUT = 1

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1).apply {
            // Local constant 1 for screen_timer_popup_layout makes the when branch in
            // getDataBinder reachable.
            this.put(ru.valvonex.screentimerpopup.R.layout.screen_timer_popup_layout, LAYOUT_SCREENTIMERPOPUPLAYOUT)
        }
    }
}
