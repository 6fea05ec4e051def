/*
 * Data binding mapper for a module that declares no bound layouts of its own: both layout tables
 * are created empty and nothing fills them. Because of this, INTERNAL_LAYOUT_ID_LOOKUP.get returns
 * 0 for every id, so both getDataBinder methods skip the tag check and return null, and
 * getLayoutId returns 0 for every tag. The module still reports its binding variable names through
 * InnerBrLookup and its dependent mappers through addDependencies.
 */
package ru.valvonex.screenpopupcontinuewatch

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies

open class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Returns null for every layout id; the tag check only runs for a positive internal index,
     * which the empty table never yields.
     */
    final override fun getDataBinder(
      component: DataBindingComponent?,
      view: View,
      layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag: Any? = view.getTag()
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

    final override fun getDataBinder(
      component: DataBindingComponent?,
      views: Array<View>,
      layoutId: Int,
    ): ViewDataBinding? {
        // An empty array returns null before any lookup; a non-empty one reaches the same null by
        // way of the empty table.
        if (views.size == 0) {
            return null
        }
        val localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag: Any? = views[0].getTag()
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

    /**
     * With InnerLayoutIdLookup empty, any non-null tag misses and maps to 0, the same as a null
     * tag.
     */
    final override fun getLayoutId(`tag`: String?): Int {
        if (`tag` == null) {
            return 0
        }
        val tmpVal: Int? = InnerLayoutIdLookup.sKeys[`tag`]
        return if (tmpVal == null) 0 else tmpVal
    }

    final override fun collectDependencies(): List<DataBinderMapper?> {
        // The mappers of the modules this screen's bindings rest on (base adapters, arch, pages,
        // screen), created on every call.
        val result: MutableList<DataBinderMapper> = ArrayList<DataBinderMapper>(4)
        // addDependencies fills the list in place; 4 is only its starting capacity.
        addDependencies(result)
        return result
    }

    // Binding variable ids and their names.
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    /**
     * Names are numbered 0 to 10, "_all" first and the rest alphabetical; any id outside that
     * range gives null from convertBrIdToString.
     */
    object InnerBrLookup {
        @JvmField
        val sKeys: SparseArray<String?> = SparseArray<String?>(11)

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
        val sKeys: HashMap<String?, Int?> = HashMap<String?, Int?>(0)
    }

    /**
     * Left empty, so every layout id passed to getDataBinder maps to 0, meaning unknown.
     */
    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(0)
    }
}
