/*
 * Supplies the binding for upsale_result_screen_layout, the only layout this module registers, to
 * the androidx data binding library. A resource id is mapped through INTERNAL_LAYOUT_ID_LOOKUP to
 * local number 1. The view's tag then selects one of two binding classes, the plain one or the
 * w880dp one, since both variants share that resource id. getLayoutId maps either tag back to the
 * shared resource id, and convertBrIdToString resolves BR ids through the fixed name table.
 */
package ru.valvonex.screenupsaleresult

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.pages.addDependencies
import ru.valvonex.screenupsaleresult.databinding.UpsaleResultScreenLayoutBindingImpl
import ru.valvonex.screenupsaleresult.databinding.UpsaleResultScreenLayoutBindingW880dpImpl

class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Ids not in the table read as 0, so layouts of other modules return null with no tag
        // check.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when(localizedLayoutId) {
                  LAYOUT_UPSALERESULTSCREENLAYOUT -> {
                    // For example, a root tagged "layout-w880dp/upsale_result_screen_layout_0"
                    // fails this test, matches the next one and yields the W880dp class. A tag of
                    // any other value, including a non-String object, ends in the exception below.
                    if ("layout/upsale_result_screen_layout_0".equals(tag)) {
                        return UpsaleResultScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    // Wide-screen variant of the same layout
                    if ("layout-w880dp/upsale_result_screen_layout_0".equals(tag)) {
                        return UpsaleResultScreenLayoutBindingW880dpImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for upsale_result_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null
    }

    /**
     * No layout of this module is bound from several views. An empty array or an unknown id
     * returns null, and the upsale layout returns null once its first view has a tag.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? {
        if(views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = views[0].getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        // Both tag variants give the same resource id, which is the key getDataBinder uses; a
        // missing tag gives 0.
        return if (tmpVal == null) 0 else tmpVal!!
    }
    override fun collectDependencies(): MutableList<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // Fills in the mappers of the shared modules
        addDependencies(result)
        return result
    }
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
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
    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(2)
        init {
            sKeys.put("layout/upsale_result_screen_layout_0", ru.valvonex.screenupsaleresult.R.layout.upsale_result_screen_layout)
            sKeys.put("layout-w880dp/upsale_result_screen_layout_0", ru.valvonex.screenupsaleresult.R.layout.upsale_result_screen_layout)
        }
    }
    companion object {
        const val LAYOUT_UPSALERESULTSCREENLAYOUT: Int = 1
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1)
        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenupsaleresult.R.layout.upsale_result_screen_layout, LAYOUT_UPSALERESULTSCREENLAYOUT)
        }
    }
}
