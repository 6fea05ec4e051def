/*
 * Maps this module's three popup layouts to binding classes for the androidx data binding library.
 * The screen layout and the subscription feature are bound from a single root view in the first
 * getDataBinder. popup_cashback_block is bound from an array of views in the second, which picks
 * between two binding classes by tag. Each path turns the resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires a non-null tag, and then compares the tag with exact
 * strings. getLayoutId answers the reverse question, from tag to resource id, using
 * InnerLayoutIdLookup.
 */
package ru.valvonex.screenunsubscribepopup

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.pages.addDependencies
import ru.valvonex.screenunsubscribepopup.databinding.PopupCashbackBlockBindingImpl
import ru.valvonex.screenunsubscribepopup.databinding.PopupCashbackBlockBindingW512dpImpl
import ru.valvonex.screenunsubscribepopup.databinding.UnsubscribePopupScreenLayoutBindingImpl
import ru.valvonex.screenunsubscribepopup.databinding.UnsubscribePopupSubscriptionFeatureBindingImpl

class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An id from another module gives 0 and goes straight to null without touching the tag.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = view.getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            // Only local numbers 1 and 2 have branches here. A cashback view passed singly gets 3,
            // matches no branch and falls through to return null after its tag check.
            when(localizedLayoutId) {
                  LAYOUT_UNSUBSCRIBEPOPUPSCREENLAYOUT -> {
                    if ("layout/unsubscribe_popup_screen_layout_0".equals(tag)) {
                        return UnsubscribePopupScreenLayoutBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for unsubscribe_popup_screen_layout is invalid. Received: " + tag);
                }
                  LAYOUT_UNSUBSCRIBEPOPUPSUBSCRIPTIONFEATURE -> {
                    if ("layout/unsubscribe_popup_subscription_feature_0".equals(tag)) {
                        return UnsubscribePopupSubscriptionFeatureBindingImpl(bindingComponent, view)
                    }
                    throw IllegalArgumentException("The tag for unsubscribe_popup_subscription_feature is invalid. Received: " + tag);
                }
            }
        }
        return null
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? {
        if(views.size == 0) {
            return null
        }
        // Only views[0] is inspected: the cashback block is a merge layout, bound from its roots.
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if(localizedLayoutId > 0) {
            val tag = views[0].getTag()
            if(tag == null) {
                throw RuntimeException("view must have a tag")
            }
            when(localizedLayoutId) {
                  // Both tags belong to the one resource id, so the layout number alone cannot
                  // tell the variants apart. A tag of "layout-w512dp/popup_cashback_block_0"
                  // builds PopupCashbackBlockBindingW512dpImpl, the plain tag builds
                  // PopupCashbackBlockBindingImpl, and any other tag throws.
                  LAYOUT_POPUPCASHBACKBLOCK -> {
                    if ("layout/popup_cashback_block_0".equals(tag)) {
                        return PopupCashbackBlockBindingImpl(bindingComponent, views)
                    }
                    if ("layout-w512dp/popup_cashback_block_0".equals(tag)) {
                        return PopupCashbackBlockBindingW512dpImpl(bindingComponent, views)
                    }
                    throw IllegalArgumentException("The tag for popup_cashback_block is invalid. Received: " + tag);
                }
            }
        }
        // Unknown layout ids end here with null, and so do the screen and feature layouts after
        // their tag check.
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
     * For example 7 gives "state"; ids outside 0 to 10 give null.
     */
    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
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
    object InnerLayoutIdLookup {
        /**
         * Holds four tags for three layouts because both cashback variants are keys; getLayoutId
         * returns the same popup_cashback_block id for either of them.
         */
        @JvmField
        val sKeys = HashMap<String, Int>(4)
        init {
            sKeys.put("layout/unsubscribe_popup_screen_layout_0", ru.valvonex.screenunsubscribepopup.R.layout.unsubscribe_popup_screen_layout)
            sKeys.put("layout/unsubscribe_popup_subscription_feature_0", ru.valvonex.screenunsubscribepopup.R.layout.unsubscribe_popup_subscription_feature)
            sKeys.put("layout/popup_cashback_block_0", ru.valvonex.screenunsubscribepopup.R.layout.popup_cashback_block)
            sKeys.put("layout-w512dp/popup_cashback_block_0", ru.valvonex.screenunsubscribepopup.R.layout.popup_cashback_block)
        }
    }
    companion object {
        /**
         * The values 1 to 3 are local only. 0 is reserved to mean "not in this module".
         */
        const val LAYOUT_UNSUBSCRIBEPOPUPSCREENLAYOUT: Int = 1
        const val LAYOUT_UNSUBSCRIBEPOPUPSUBSCRIPTIONFEATURE: Int = 2
        const val LAYOUT_POPUPCASHBACKBLOCK: Int = 3
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP = SparseIntArray(3)
        init {
            // Only resource ids are keys here, so the w512dp variant needs no entry of its own;
            // the tag decides the variant later.
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribepopup.R.layout.unsubscribe_popup_screen_layout, LAYOUT_UNSUBSCRIBEPOPUPSCREENLAYOUT)
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribepopup.R.layout.unsubscribe_popup_subscription_feature, LAYOUT_UNSUBSCRIBEPOPUPSUBSCRIPTIONFEATURE)
            INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribepopup.R.layout.popup_cashback_block, LAYOUT_POPUPCASHBACKBLOCK)
        }
    }
}
