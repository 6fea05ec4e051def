/*
 * Resolves the payment method screen layout to PaymentMethodScreenLayoutBindingImpl. A tag looked
 * up in InnerLayoutIdLookup gives the R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into
 * local index 1, which selects the binding after the view's tag is compared with the expected
 * string. collectDependencies returns the mappers added by addDependencies to a new list.
 * convertBrIdToString maps BR ids 0 to 10 to property names.
 */
package ru.valvonex.screenpaymentmethod

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies
import ru.valvonex.screenpaymentmethod.databinding.PaymentMethodScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // The local index starts at 1 because SparseIntArray.get returns 0 for absent keys, and
        // this test treats 0 as a layout that this mapper does not own.
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
              1 -> {
                // Worked case: getLayoutId("layout/payment_method_screen_layout_0") gives
                // R.layout.payment_method_screen_layout, the lookup turns that into 1, and the
                // same tag here yields PaymentMethodScreenLayoutBindingImpl. Any other non-null
                // tag throws.
                if ("layout/payment_method_screen_layout_0".equals(tag)) {
                    return PaymentMethodScreenLayoutBindingImpl(component, view)
                }
                throw IllegalArgumentException("The tag for payment_method_screen_layout is invalid. Received: " + tag)
              }
            }
        }
        return null
    }

    final override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<View>,
        layoutId: Int,
    ): ViewDataBinding? {
        // An empty array returns null before any lookup, so views[0] below always has an element.
        if (views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
            }
        }
        return null
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        val list = ArrayList<DataBinderMapper>(4)
        addDependencies(list)
        return list
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(1).apply {
            put("layout/payment_method_screen_layout_0", R.layout.payment_method_screen_layout)
        }
    }

    /**
     * Ids 0 to 10 return their names. Any other id returns null from SparseArray.get.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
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

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(1).apply {
            put(R.layout.payment_method_screen_layout, 1)
        }
    }
}
