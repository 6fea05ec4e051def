/*
 * Maps this module's single data binding layout, screen_timer_finished_layout, to its generated
 * binding class. getDataBinder first translates the resource id into a local constant with
 * INTERNAL_LAYOUT_ID_LOOKUP, then accepts only the default-folder tag. getLayoutId reverses the
 * mapping from tag to resource id. convertBrIdToString looks up binding variable names in
 * InnerBrLookup.
 */
package ru.valvonex.screentimerfinished

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screentimerfinished.databinding.ScreenTimerFinishedLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {

    final override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Missing keys read as 0 from SparseIntArray. Because the constants begin at 1, the check
        // below filters out layouts that belong to other mappers.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_SCREENTIMERFINISHEDLAYOUT -> {
                    // A view whose tag is non-null but is not this exact string makes the method
                    // throw, rather than return null.
                    if ("layout/screen_timer_finished_layout_0" == tag) {
                        return ScreenTimerFinishedLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for screen_timer_finished_layout is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    /**
     * Any non-empty array returns null. The only possible throw comes from the first view lacking
     * a tag.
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
        // The lookup yields the resource id only for the one known tag. Any other tag gives 0, as
        // a null tag does.
        val tmpVal = InnerLayoutIdLookup.sKeys[tag] ?: return 0
        return tmpVal
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // Exactly one mapper is added, from the ru.valvonex.pages module. The capacity of 4 does
        // not limit or pad the list.
        result.add(ru.valvonex.pages.DataBinderMapperImpl())
        return result
    }

    /**
     * Ids 0 to 10 have names; anything else, such as 11, returns null.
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
            this["layout/screen_timer_finished_layout_0"] = ru.valvonex.screentimerfinished.R.layout.screen_timer_finished_layout
        }
    }

    companion object {

        private const val LAYOUT_SCREENTIMERFINISHEDLAYOUT = 1

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1).apply {
            // Local constant 1 routes this resource id to the sole branch of getDataBinder.
            this.put(ru.valvonex.screentimerfinished.R.layout.screen_timer_finished_layout, LAYOUT_SCREENTIMERFINISHEDLAYOUT)
        }
    }
}
