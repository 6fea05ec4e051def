/*
 * Maps the downsale screen layout to its binding classes and turns binding variable ids into
 * names. A layout id first becomes a local number through INTERNAL_LAYOUT_ID_LOOKUP. For a single
 * view, the view's tag then picks either the wide-screen binding or the default one. Tags map back
 * to layout ids through InnerLayoutIdLookup, and collectDependencies adds the uikit mapper.
 */
package ru.valvonex.screendownsale

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import java.util.ArrayList
import java.util.HashMap

import ru.valvonex.screendownsale.databinding.DownsaleScreenLayoutBindingImpl
import ru.valvonex.screendownsale.databinding.DownsaleScreenLayoutBindingW600dpImpl

class DataBinderMapperImpl : DataBinderMapper() {

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(1).apply {
            put(R.layout.downsale_screen_layout, 1)
        }
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(2)

        /**
         * Both folder tags resolve to the same layout id, because the wide and default variants
         * share R.layout.downsale_screen_layout; the view tag picks the variant later in
         * getDataBinder.
         */
        init {
            sKeys["layout-w600dp/downsale_screen_layout_0"] = R.layout.downsale_screen_layout
            sKeys["layout/downsale_screen_layout_0"] = R.layout.downsale_screen_layout
        }
    }

    /**
     * Returns the name for a variable index, or null for any index outside 0 to 10, since
     * SparseArray.get yields null for a missing key.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(11)

        init {
            sKeys.apply {
                put(0, "_all")
                put(1, "contentInfoState")
                put(2, "episode")
                put(3, "item")
                put(4, "itemState")
                put(5, "progressState")
                put(6, "showAgeRating")
                put(7, "state")
                put(8, "tileState")
                put(9, "tvChannelItemState")
                put(10, "tvChannelProgramItemState")
            }
        }
    }

    override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int
    ): ViewDataBinding? {
        // A layout not in the table reads as 0, so the method goes straight to returning null.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]

        if (localizedLayoutId > 0) {
            val tag = view.tag
            return if (tag == null) {
                throw RuntimeException("view must have a tag")
            } else {
                when (localizedLayoutId) {
                    1 -> {
                        // The tag records which resource folder the root came from: for example, a
                        // tag of layout-w600dp/downsale_screen_layout_0 gives the W600dp binding,
                        // and layout/downsale_screen_layout_0 gives the default one.
                        if ("layout-w600dp/downsale_screen_layout_0" == tag) {
                            DownsaleScreenLayoutBindingW600dpImpl(component, view)
                        } else if ("layout/downsale_screen_layout_0" == tag) {
                            DownsaleScreenLayoutBindingImpl(component, view)
                        } else {
                            // A tag that is present but matches neither variant is an error, not a
                            // null result.
                            throw IllegalArgumentException(
                                "The tag for downsale_screen_layout is invalid. Received: $tag"
                            )
                        }
                    }

                    else -> null
                }
            }
        } else {
            return null
        }
    }

    override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<View>,
        layoutId: Int
    ): ViewDataBinding? {
        // An empty array returns null before any lookup.
        if (views.isEmpty()) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]

        // Only the first view's tag is checked; a known layout whose tag is present, and any
        // unknown layout, both still give null, so this mapper builds no binding from several root
        // views.
        return if (localizedLayoutId > 0 && views[0].tag == null) {
            throw RuntimeException("view must have a tag")
        } else {
            null
        }
    }

    override fun collectDependencies(): List<DataBinderMapper> {
        return ArrayList<DataBinderMapper>(1).apply {
            add(ru.valvonex.uikit.DataBinderMapperImpl())
        }
    }

    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        } else {
            // A null tag and an unknown tag both give 0.
            val tmpVal = InnerLayoutIdLookup.sKeys[tag]
            return tmpVal ?: 0
        }
    }

}
