/*
 * Lets the androidx data binding library ask this module for binding classes, layout ids and BR
 * property names, and passes it further mappers through collectDependencies. With both layout
 * tables empty, both getDataBinder overloads return null and getLayoutId returns 0, while BR ids
 * still resolve to names through InnerBrLookup.
 */
package ru.valvonex.screenunsubscribegift

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.pages.addDependencies

class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // SparseIntArray.get gives 0 for a missing key, so with the table empty the tag check is
        // skipped and null is returned.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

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
        // A tag absent from the map yields 0, the same result as a null tag.
        return if (tmpVal == null) 0 else tmpVal!!
    }
    override fun collectDependencies(): MutableList<DataBinderMapper> {
        // The 4 is only a starting capacity; the list grows with whatever addDependencies adds.
        val result = ArrayList<DataBinderMapper>(4)
        // Fills in the mappers of the shared modules
        addDependencies(result)
        return result
    }
    /**
     * Returns the name stored for a BR id, for example 7 gives "state", or null for an id outside
     * 0 to 10.
     */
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
        val sKeys = HashMap<String, Int>(0)
    }
    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(0)
    }
}
