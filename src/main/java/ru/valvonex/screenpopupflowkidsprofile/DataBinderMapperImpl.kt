/*
 * Binding mapper for a module with no bound layouts of its own, built on two lookup tables that
 * stay empty. Each layout id therefore resolves to internal index 0, both getDataBinder overloads
 * return null without reading any tag, and getLayoutId answers 0 for every tag string. What the
 * module still provides are its binding variable names, from InnerBrLookup, and the mappers of the
 * modules it depends on, from addDependencies.
 */
package ru.valvonex.screenpopupflowkidsprofile

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies

open class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * The empty INTERNAL_LAYOUT_ID_LOOKUP gives 0 for any id, so the tag check is skipped and the
     * result is null.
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
        // Null for an empty array; for a non-empty one the lookup again gives 0 and the method
        // returns null.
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
     * Null gives 0 directly; any other string misses the empty map and also gives 0.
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
        // addDependencies appends the mappers into result; the capacity of 4 only sizes the list
        // at the start.
        addDependencies(result)
        return result
    }

    // Binding variable ids and their names.
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    /**
     * Id 0 is "_all" and ids 1 to 10 follow the names alphabetically; SparseArray.get answers null
     * for ids it does not hold.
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
     * The table has no entries, so getDataBinder treats every layout id as unknown.
     */
    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(0)
    }
}
