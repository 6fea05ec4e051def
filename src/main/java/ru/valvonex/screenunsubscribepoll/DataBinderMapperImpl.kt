/*
 * Resolves the two poll layouts of this module to their binding classes for the androidx data
 * binding library. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number, 1 or 2, and the view's tag then has to match that layout's exact tag string before the
 * matching BindingImpl is built. getLayoutId goes the other way, from tag string to resource id.
 * The lookup objects are filled once in their init blocks and are only read afterwards within this
 * file.
 */
package ru.valvonex.screenunsubscribepoll

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.pages.addDependencies
import ru.valvonex.screenunsubscribepoll.databinding.UnsubscribePollItemLayoutBindingImpl
import ru.valvonex.screenunsubscribepoll.databinding.UnsubscribePollScreenLayoutBindingImpl

class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            // The match is on the tag string. For example, a view from
            // unsubscribe_poll_screen_layout maps to 2 and must carry
            // "layout/unsubscribe_poll_screen_layout_0". Otherwise an IllegalArgumentException is
            // thrown, even though the layout id itself is known.
            when(localizedLayoutId) {
                  LAYOUT_UNSUBSCRIBEPOLLITEMLAYOUT -> {
                    if ("layout/unsubscribe_poll_item_layout_0".equals(tag)) {
                        return UnsubscribePollItemLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for unsubscribe_poll_item_layout is invalid. Received: " + tag);
                }
                  LAYOUT_UNSUBSCRIBEPOLLSCREENLAYOUT -> {
                    if ("layout/unsubscribe_poll_screen_layout_0".equals(tag)) {
                        return UnsubscribePollScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for unsubscribe_poll_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null
    }

    /**
     * For the poll layouts this overload only checks that the first view has a tag and then
     * returns null, since no branch here builds a binding from several views.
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
        return if (tmpVal == null) 0 else tmpVal!!
    }
    override fun collectDependencies(): MutableList<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // Fills in the mappers of the shared modules
        addDependencies(result)
        return result
    }
    /**
     * Ids in this table differ from the other modules' tables: 5 is "nextStepState" and "state"
     * sits at 8. For example, convertBrIdToString(8) gives "state" here, but the same number names
     * a different property in a table without "nextStepState".
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        val sKeys = SparseArray<String>(12)
        init {
            sKeys.put(0, "_all")
            sKeys.put(1, "contentInfoState")
            sKeys.put(2, "episode")
            sKeys.put(3, "item")
            sKeys.put(4, "itemState")
            sKeys.put(5, "nextStepState")
            sKeys.put(6, "progressState")
            sKeys.put(7, "showAgeRating")
            sKeys.put(8, "state")
            sKeys.put(9, "tileState")
            sKeys.put(10, "tvChannelItemState")
            sKeys.put(11, "tvChannelProgramItemState")
        }
    }
    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(2)
        init {
            sKeys.put("layout/unsubscribe_poll_item_layout_0", ru.valvonex.screenunsubscribepoll.R.layout.unsubscribe_poll_item_layout)
            sKeys.put("layout/unsubscribe_poll_screen_layout_0", ru.valvonex.screenunsubscribepoll.R.layout.unsubscribe_poll_screen_layout)
        }
    }
    companion object {
        /**
         * Both values are above 0, which is what lets the localizedLayoutId > 0 test in
         * getDataBinder separate them from an unknown layout.
         */
        const val LAYOUT_UNSUBSCRIBEPOLLITEMLAYOUT: Int = 1
        const val LAYOUT_UNSUBSCRIBEPOLLSCREENLAYOUT: Int = 2
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(2)
        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribepoll.R.layout.unsubscribe_poll_item_layout, LAYOUT_UNSUBSCRIBEPOLLITEMLAYOUT)
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribepoll.R.layout.unsubscribe_poll_screen_layout, LAYOUT_UNSUBSCRIBEPOLLSCREENLAYOUT)
        }
    }
}
