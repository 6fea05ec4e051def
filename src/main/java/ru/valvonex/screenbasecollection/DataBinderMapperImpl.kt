/*
 * Resolves this module's data binding lookups. getDataBinder turns a layout resource id into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds
 * CollectionScreenLayoutBindingImpl. getLayoutId maps a tag back to its resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names property ids through InnerBrLookup.
 * collectDependencies supplies five more mappers from other modules and libraries.
 */
package ru.valvonex.screenbasecollection

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screenbasecollection.databinding.CollectionScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun collectDependencies(): List<DataBinderMapper> {
        // Capacity 5 matches the five adds below.
        val result = ArrayList<DataBinderMapper>(5)
        result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
        result.add(ru.valvonex.arch.DataBinderMapperImpl())
        result.add(ru.valvonex.reusablecomponents.DataBinderMapperImpl())
        result.add(ru.valvonex.screen.DataBinderMapperImpl())
        result.add(ru.valvonex.uikit.DataBinderMapperImpl())
        return result
    }

    final override fun getDataBinder(component: DataBindingComponent?, view: View,
            layoutId: Int): ViewDataBinding? {
        // SparseIntArray.get returns 0 for an unknown id, so any layout not registered below skips
        // to the null return.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = view.tag
            // The inflated root must carry its layout tag; a missing tag throws instead of
            // returning null.
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                // collection_screen_layout
                1 -> {
                    // Only the _0 variant tag is accepted; any other tag for this layout throws
                    // with the received value.
                    if ("layout/collection_screen_layout_0".equals(tag)) {
                        return CollectionScreenLayoutBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for collection_screen_layout is invalid. Received: " + tag)
                }
            }
        }
        return null
    }

    /**
     * Returns null for every input, but a registered layout whose first view has no tag still
     * throws.
     */
    final override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? {
        if (views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].getTag()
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
        // An unknown tag finds no entry and yields 0, the same result as a null tag.
        val code = InnerLayoutIdLookup.sKeys.get(tag)
        return code ?: 0
    }

    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    class InnerBrLookup private constructor() {
        companion object {
            @JvmField
            val sKeys = SparseArray<String>(16)

            /**
             * Index 0 is "_all", and the rest are property names in alphabetical order, sixteen in
             * all to match the capacity.
             */
            init {
                sKeys.put(0, "_all")
                sKeys.put(1, "contentInfoState")
                sKeys.put(2, "dropdown")
                sKeys.put(3, "episode")
                sKeys.put(4, "filters")
                sKeys.put(5, "header")
                sKeys.put(6, "item")
                sKeys.put(7, "itemState")
                sKeys.put(8, "progressState")
                sKeys.put(9, "showAgeRating")
                sKeys.put(10, "sort")
                sKeys.put(11, "sortSelection")
                sKeys.put(12, "state")
                sKeys.put(13, "tileState")
                sKeys.put(14, "tvChannelItemState")
                sKeys.put(15, "tvChannelProgramItemState")
            }
        }
    }

    class InnerLayoutIdLookup private constructor() {
        companion object {
            @JvmField
            val sKeys = HashMap<String, Int>(1)
            init {
                // Must agree with INTERNAL_LAYOUT_ID_LOOKUP: this table maps the tag to the
                // resource id, and that one maps the resource id to code 1 used in getDataBinder.
                sKeys.put("layout/collection_screen_layout_0", ru.valvonex.screenbasecollection.R.layout.collection_screen_layout)
            }
        }
    }
    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1)
        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenbasecollection.R.layout.collection_screen_layout, 1)
        }
    }
}
