/*
 * Turns an inflated root view of the one layout this module binds into its generated binding, and
 * maps that layout's tag string and the module's binding variable ids to layout ids and names. A
 * layout resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small internal index, and
 * only a positive index leads on to the tag check and the when branch. The three lookup tables are
 * filled once, in the init blocks of their objects, and nothing here writes to them again;
 * collectDependencies supplies the other modules' mappers through addDependencies.
 */
package ru.valvonex.screenpopupcommunications

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenpopupcommunications.databinding.PopupCommunicationsScreenLayoutBindingImpl
import ru.valvonex.pages.addDependencies

open class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * SparseIntArray.get yields 0 for an id it does not hold, so any layout id other than
     * R.layout.popup_communications_screen_layout returns null; for that layout the root view must
     * carry a tag or a RuntimeException is thrown.
     */
    final override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId: Int = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag: Any? = view.getTag()
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_POPUPCOMMUNICATIONSSCREENLAYOUT -> {
                    // A tag that is present but differs from this exact string ends in
                    // IllegalArgumentException rather than null, so a root view from the wrong
                    // layout fails at once.
                    if ("layout/popup_communications_screen_layout_0" == tag) {
                        return PopupCommunicationsScreenLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for popup_communications_screen_layout is invalid. Received: " + tag)
                }
            }
        }
        return null
    }

    /**
     * An empty array returns null before any lookup; otherwise a known layout id still needs a tag
     * on the first view, but no branch builds a binding, so every path that does not throw returns
     * null.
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
     * Reverses the tag check by looking the string up in InnerLayoutIdLookup:
     * "layout/popup_communications_screen_layout_0" yields
     * R.layout.popup_communications_screen_layout, while null or any other string yields 0.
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
        // addDependencies appends into result in place; the 4 is only the list's starting
        // capacity, not a limit.
        addDependencies(result)
        return result
    }

    // Binding variable ids and their names.
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    /**
     * Ids run from 0 to 10, with "_all" at 0 and the other names in alphabetical order;
     * SparseArray.get returns null for any other id, so 7 gives "state" and 11 gives null.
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
        val sKeys: HashMap<String?, Int?> = HashMap<String?, Int?>(1)

        init {
            sKeys.put("layout/popup_communications_screen_layout_0", ru.valvonex.screenpopupcommunications.R.layout.popup_communications_screen_layout)
        }
    }

    companion object {
        /**
         * Internal index for the one layout; it must stay above 0 because getDataBinder treats 0
         * as an unknown layout id.
         */
        private const val LAYOUT_POPUPCOMMUNICATIONSSCREENLAYOUT: Int = 1

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(1)

        /**
         * Runs when the companion object is initialized, so the table is populated before
         * getDataBinder reads it.
         */
        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenpopupcommunications.R.layout.popup_communications_screen_layout, LAYOUT_POPUPCOMMUNICATIONSSCREENLAYOUT)
        }
    }
}
