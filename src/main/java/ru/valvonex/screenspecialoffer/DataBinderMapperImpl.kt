/*
 * Resolves data binding classes for this module's three special offer layouts. getLayoutId turns a
 * root view tag into an R.layout id. getDataBinder maps that id through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local number, checks the tag and builds the matching binding. Unknown ids and tags yield
 * null or 0.
 */
package ru.valvonex.screenspecialoffer

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenspecialoffer.databinding.SpecialOfferLayoutBindingImpl
import ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithImageLayoutBindingImpl
import ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithoutImageLayoutBindingImpl

class DataBinderMapperImpl : DataBinderMapper() {

    override fun collectDependencies(): MutableList<DataBinderMapper> {
        // Parent mappers for the libraries this module builds on; a layout id not handled here can
        // be resolved by one of these. The uikit compose package binds no layouts, so it has no
        // mapper here.
        val result = ArrayList<DataBinderMapper>(4)
        result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
        result.add(ru.valvonex.arch.DataBinderMapperImpl());
        result.add(ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * SparseIntArray.get returns 0 for an id it doesn't hold, so any foreign id goes straight to
     * the null return. For example, R.layout.special_offer_with_image_layout maps to 2, so the
     * view must carry the tag "layout/special_offer_with_image_layout_0" or this throws
     * IllegalArgumentException.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.tag
            // A known layout whose root has no tag can't be matched to a binding, so this throws
            // instead of returning null.
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when(localizedLayoutId) {
                LAYOUT_SPECIALOFFERLAYOUT -> {
                    // The tag must equal this exact string, the same key InnerLayoutIdLookup uses
                    // for this layout.
                    if("layout/special_offer_layout_0".equals(tag)) {
                        return SpecialOfferLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for special_offer_layout is invalid. Received: " + tag);
                }
                LAYOUT_SPECIALOFFERWITHIMAGELAYOUT -> {
                    if("layout/special_offer_with_image_layout_0".equals(tag)) {
                        return SpecialOfferWithImageLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for special_offer_with_image_layout is invalid. Received: " + tag);
                }
                LAYOUT_SPECIALOFFERWITHOUTIMAGELAYOUT -> {
                    if("layout/special_offer_without_image_layout_0".equals(tag)) {
                        return SpecialOfferWithoutImageLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for special_offer_without_image_layout is invalid. Received: " + tag);
                }
            }
        }
        return null
    }

    /**
     * Never yields a binding. An empty array or a foreign id returns null at once, and a known id
     * only throws if the first view's tag is null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? {
        if(views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag;
            if (tag == null) {
                throw RuntimeException("view must have a tag");
            }
        }
        return null
    }

    /**
     * Maps a tag such as "layout/special_offer_layout_0" to its R.layout id, and gives 0 for a
     * null or unknown tag.
     */
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0;
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        return tmpVal ?: 0
    }

    /**
     * Maps 0 to "_all" and 1 to "state", and SparseArray.get gives null for any other id.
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
        val sKeys = HashMap<String, Int>(3)

        init {
            sKeys.put("layout/special_offer_layout_0", ru.valvonex.screenspecialoffer.R.layout.special_offer_layout)
            sKeys.put("layout/special_offer_with_image_layout_0", ru.valvonex.screenspecialoffer.R.layout.special_offer_with_image_layout)
            sKeys.put("layout/special_offer_without_image_layout_0", ru.valvonex.screenspecialoffer.R.layout.special_offer_without_image_layout)
        }
    }

    companion object {
        /**
         * These numbers must stay above 0, since getDataBinder reads 0 as a layout that isn't in
         * the table.
         */
        private const val LAYOUT_SPECIALOFFERLAYOUT = 1
        private const val LAYOUT_SPECIALOFFERWITHIMAGELAYOUT = 2
        private const val LAYOUT_SPECIALOFFERWITHOUTIMAGELAYOUT = 3

        /**
         * Maps this module's R.layout ids to the local numbers above. It is filled once in init
         * and only read afterwards.
         */
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(3);

        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenspecialoffer.R.layout.special_offer_layout, LAYOUT_SPECIALOFFERLAYOUT);
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenspecialoffer.R.layout.special_offer_with_image_layout, LAYOUT_SPECIALOFFERWITHIMAGELAYOUT);
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenspecialoffer.R.layout.special_offer_without_image_layout, LAYOUT_SPECIALOFFERWITHOUTIMAGELAYOUT);
        }
    }
}
