/*
 * Resolves the binding class for this module's one layout, user_settings_result_screen_layout.
 * getLayoutId turns the root view tag into the R.layout id. getDataBinder maps that id to local
 * number 1, checks the tag and builds UserSettingsResultScreenLayoutBindingImpl. Unknown ids and
 * tags yield null or 0.
 */
package ru.valvonex.screenusersettingsresult

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenusersettingsresult.databinding.UserSettingsResultScreenLayoutBindingImpl

class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Lists the mappers of the base adapters, arch and uikit packages as dependencies of this one.
     */
    override fun collectDependencies(): MutableList<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(3)
        result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
        result.add(ru.valvonex.arch.DataBinderMapperImpl());
        result.add(ru.valvonex.uikit.DataBinderMapperImpl());
        return result
    }

    /**
     * For this module's id, a missing tag throws RuntimeException and any tag other than
     * "layout/user_settings_result_screen_layout_0" throws IllegalArgumentException. An id not in
     * the table reads as 0 and gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.tag
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when(localizedLayoutId) {
                LAYOUT_USERSETTINGSRESULTSCREENLAYOUT -> {
                    if("layout/user_settings_result_screen_layout_0".equals(tag)) {
                        return UserSettingsResultScreenLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for user_settings_result_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null
    }

    /**
     * Never yields a binding. It only throws when this layout's id comes with a first view that
     * has no tag.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? {
        if(views.size == 0) {
            return null;
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            val tag = views[0].tag;
            if (tag == null) {
                throw RuntimeException("view must have a tag");
            }
        }
        return null
    }

    /**
     * Gives 0 for a null tag or any tag not in InnerLayoutIdLookup.
     */
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0;
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        return tmpVal ?: 0
    }

    /**
     * Id 0 gives "_all" and id 1 gives "state". Any other id gives null.
     */
    override fun convertBrIdToString(localId: Int): String? {
        val tmpVal = InnerBrLookup.sKeys.get(localId)
        return tmpVal
    }

    object InnerBrLookup {
        val sKeys = SparseArray<String>(2)

        init {
            sKeys.put(0, "_all")
            sKeys.put(1, "state")
        }
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(1)

        init {
            sKeys.put("layout/user_settings_result_screen_layout_0", ru.valvonex.screenusersettingsresult.R.layout.user_settings_result_screen_layout)
        }
    }

    companion object {
        /**
         * Must stay above 0, because getDataBinder treats 0 as an unknown layout.
         */
        private const val LAYOUT_USERSETTINGSRESULTSCREENLAYOUT = 1

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1)

        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenusersettingsresult.R.layout.user_settings_result_screen_layout, LAYOUT_USERSETTINGSRESULTSCREENLAYOUT);
        }
    }
}
