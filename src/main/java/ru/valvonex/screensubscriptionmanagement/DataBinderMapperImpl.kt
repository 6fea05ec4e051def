/*
 * Maps the two data binding layouts of this module to their generated binding classes. One of
 * these layouts has a default variant and a w600dp variant. getDataBinder resolves the resource id
 * to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks the variant
 * class. getLayoutId maps tags back to resource ids through InnerLayoutIdLookup.
 * convertBrIdToString names binding variables from InnerBrLookup.
 */
package ru.valvonex.screensubscriptionmanagement

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementPsMethodLayoutBindingImpl
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementPsMethodLayoutBindingW600dpImpl
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {

    final override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An unknown layoutId reads as 0, because SparseIntArray's default for a missing key is 0.
        // That case skips the tag checks and returns null.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when (localizedLayoutId) {
                LAYOUT_SUBSCRIPTIONMANAGEMENTPSMETHODLAYOUT -> {
                    // Both ps_method variants share one resource id, so only the tag can choose
                    // the class. For example, the ps_method id gives 1, and the tag
                    // layout-w600dp/subscription_management_ps_method_layout_0 returns the W600dp
                    // binding. The default-folder tag returns the plain binding.
                    if ("layout-w600dp/subscription_management_ps_method_layout_0" == tag) {
                        return SubscriptionManagementPsMethodLayoutBindingW600dpImpl(bindingComponent, view)
                    }
                    if ("layout/subscription_management_ps_method_layout_0" == tag) {
                        return SubscriptionManagementPsMethodLayoutBindingImpl(bindingComponent, view)
                    }
                    // A non-null tag that matches neither variant, such as the screen layout's
                    // tag, ends here.
                    throw IllegalArgumentException("The tag for subscription_management_ps_method_layout is invalid. Received: $tag")
                }
                LAYOUT_SUBSCRIPTIONMANAGEMENTSCREENLAYOUT -> {
                    if ("layout/subscription_management_screen_layout_0" == tag) {
                        return SubscriptionManagementScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for subscription_management_screen_layout is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    /**
     * Every non-empty array gives null, unless the first view has no tag, in which case this
     * throws. The remaining views are never inspected.
     */
    final override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? {
        if (views.isEmpty()) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP[layoutId]
        if (localizedLayoutId > 0) {
            val tag = views[0].tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        return null
    }

    /**
     * Both ps_method tags resolve to the same ru.valvonex.screensubscriptionmanagement.R.layout id, so the folder cannot be recovered from
     * the id.
     */
    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        // The map has three keys, so any other string, including the empty string, gives 0.
        val tmpVal = InnerLayoutIdLookup.sKeys[tag] ?: return 0
        return tmpVal
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        val result = ArrayList<DataBinderMapper>(4)
        // The list has room for 4 but receives a single mapper, from the ru.valvonex.pages module.
        result.add(ru.valvonex.pages.DataBinderMapperImpl())
        return result
    }

    /**
     * The table holds ids 0 to 11, so 12 or any negative id gives null.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(12)


        init {
            // Binding variable names by BR id
            sKeys.apply {
                put(0, "_all")
                put(1, "contentInfoState")
                put(2, "episode")
                put(3, "item")
                put(4, "itemState")
                put(5, "loaderState")
                put(6, "progressState")
                put(7, "showAgeRating")
                put(8, "state")
                put(9, "tileState")
                put(10, "tvChannelItemState")
                put(11, "tvChannelProgramItemState")
            }
        }
    }

    object InnerLayoutIdLookup {

        @JvmField
        val sKeys = HashMap<String, Int>(3).apply {
            this["layout/subscription_management_screen_layout_0"] = ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_screen_layout
            // This key and the next store the same value, so the map has three keys but only two
            // distinct resource ids.
            this["layout-w600dp/subscription_management_ps_method_layout_0"] = ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_ps_method_layout
            this["layout/subscription_management_ps_method_layout_0"] = ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_ps_method_layout
        }
    }

    companion object {

        /**
         * Starting at 1 keeps every constant distinct from the 0 that INTERNAL_LAYOUT_ID_LOOKUP
         * yields for unknown ids.
         */
        private const val LAYOUT_SUBSCRIPTIONMANAGEMENTPSMETHODLAYOUT = 1

        private const val LAYOUT_SUBSCRIPTIONMANAGEMENTSCREENLAYOUT = 2

        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(2).apply {
            // Example: a lookup of ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_screen_layout gives 2, which
            // routes to the screen binding branch.
            this.put(ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_screen_layout, LAYOUT_SUBSCRIPTIONMANAGEMENTSCREENLAYOUT)
            // Gives 1 for the ps_method resource id. Both folder variants take the same branch,
            // where the tag decides.
            this.put(ru.valvonex.screensubscriptionmanagement.R.layout.subscription_management_ps_method_layout, LAYOUT_SUBSCRIPTIONMANAGEMENTPSMETHODLAYOUT)
        }
    }
}
