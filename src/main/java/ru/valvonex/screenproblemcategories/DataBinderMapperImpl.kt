/*
 * Maps the two layouts of this module, a list item and a screen, to their generated bindings, and
 * maps their tag strings and the module's binding variable ids to layout ids and names.
 * getDataBinder turns a layout resource id into internal index 1 or 2 via
 * INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the root view, and builds a binding only when that
 * tag equals the string expected for that index. getLayoutId goes the other way, from tag string
 * to R.layout id, through InnerLayoutIdLookup. All tables are filled in the init blocks of their
 * objects; addDependencies supplies the other modules' mappers.
 */
package ru.valvonex.screenproblemcategories

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenproblemcategories.databinding.ProblemCategoriesAdapterItemBindingImpl
import ru.valvonex.screenproblemcategories.databinding.ProblemCategoriesScreenLayoutBindingImpl
import ru.valvonex.pages.addDependencies

open class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * For example, R.layout.problem_categories_adapter_item gives index 1, and a root tagged
     * "layout/problem_categories_adapter_item_0" yields ProblemCategoriesAdapterItemBindingImpl;
     * the same root passed with R.layout.problem_categories_screen_layout gives index 2, fails the
     * string comparison and throws IllegalArgumentException. An id missing from the table gives 0
     * and null.
     */
    final override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag: Any? = view.getTag()
            // A missing tag throws here, before either when branch compares strings.
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_PROBLEMCATEGORIESADAPTERITEM -> {
                    if ("layout/problem_categories_adapter_item_0" == tag) {
                        return ProblemCategoriesAdapterItemBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for problem_categories_adapter_item is invalid. Received: " + tag)
                }

                LAYOUT_PROBLEMCATEGORIESSCREENLAYOUT -> {
                    if ("layout/problem_categories_screen_layout_0" == tag) {
                        return ProblemCategoriesScreenLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for problem_categories_screen_layout is invalid. Received: " + tag)
                }
            }
        }
        return null
    }

    /**
     * An empty array returns null at once; for a known layout the first view still needs a tag,
     * but no branch builds a binding, so the result is null whenever nothing throws.
     */
    final override fun getDataBinder(
      component: DataBindingComponent?,
      views: Array<View>,
      layoutId: Int,
    ): ViewDataBinding? {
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
     * Looks the tag up in InnerLayoutIdLookup: "layout/problem_categories_screen_layout_0" yields
     * R.layout.problem_categories_screen_layout, while null or an unknown string yields 0.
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
        // addDependencies adds the mappers to result in place; 4 is just the list's starting
        // capacity.
        addDependencies(result)
        return result
    }

    // Binding variable ids and their names.
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    /**
     * Names take ids 0 to 11; "categoryState" at 1 shifts each later name up by one compared with
     * the popup screen mappers, so "state" is 8 here but 7 there, and ids beyond 11 give null.
     */
    object InnerBrLookup {
        @JvmField
        val sKeys: SparseArray<String?> = SparseArray<String?>(12)

        init {
            sKeys.put(0, "_all")
            sKeys.put(1, "categoryState")
            sKeys.put(2, "contentInfoState")
            sKeys.put(3, "episode")
            sKeys.put(4, "item")
            sKeys.put(5, "itemState")
            sKeys.put(6, "progressState")
            sKeys.put(7, "showAgeRating")
            sKeys.put(8, "state")
            sKeys.put(9, "tileState")
            sKeys.put(10, "tvChannelItemState")
            sKeys.put(11, "tvChannelProgramItemState")
        }
    }

    /**
     * The keys must match, character for character, the strings getDataBinder compares against, or
     * getLayoutId would not recognize a tag that getDataBinder accepts.
     */
    object InnerLayoutIdLookup {
        @JvmField
        val sKeys: HashMap<String?, Int?> = HashMap<String?, Int?>(2)

        init {
            sKeys.put("layout/problem_categories_adapter_item_0", ru.valvonex.screenproblemcategories.R.layout.problem_categories_adapter_item)
            sKeys.put("layout/problem_categories_screen_layout_0", ru.valvonex.screenproblemcategories.R.layout.problem_categories_screen_layout)
        }
    }

    companion object {
        /**
         * These internal indices differ from the ru.valvonex.screenproblemcategories.R.layout values. They must stay positive and
         * unique, because 0 means absent and the when branches on them.
         */
        private const val LAYOUT_PROBLEMCATEGORIESADAPTERITEM: Int = 1

        private const val LAYOUT_PROBLEMCATEGORIESSCREENLAYOUT: Int = 2

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(2)

        /**
         * Runs when the companion object is initialized, so both entries are present before
         * getDataBinder first reads the table.
         */
        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenproblemcategories.R.layout.problem_categories_adapter_item, LAYOUT_PROBLEMCATEGORIESADAPTERITEM)
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenproblemcategories.R.layout.problem_categories_screen_layout, LAYOUT_PROBLEMCATEGORIESSCREENLAYOUT)
        }
    }
}
