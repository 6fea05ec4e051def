/*
 * Tab page for the content-suggestion step, showing a grid that loads more content as it is
 * scrolled. onStart puts the list on the loading placeholder adapter and registers the
 * visible-items and load-more listeners. onStop saves the scroll position into mSavedInstance,
 * clears the adapter and unregisters both listeners. The two methods therefore work as a pair
 * around each time the page is shown.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages

import android.content.Context
import android.os.Bundle

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.SuggestionsAdapter
import ru.valvonex.screensubscriptiononboarding.R
import ru.valvonex.screensubscriptiononboarding.databinding.SuggestionsPageLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.recycler.OnLoadNewDataListener
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.utils.ViewUtils

class SuggestionsPage(
    context: Context,
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider,
    private val mOnVisibleItemsListener: OnVisibleItemsListener,
    private val mOnLoadNewDataListener: OnLoadNewDataListener
) : BaseTabPage<SuggestionsPageLayoutBinding>(context) {
    internal val mAdapter = SuggestionsAdapter(autoSubscriptionProvider)
    internal val mSavedInstance = Bundle()
    /**
     * In onStart the list starts on these twenty stub items of the modern collection view type.
     */
    internal val mLoadingAdapter = UiKitLoadingAdapter(
        /* itemsCount = */ 20,
        /* viewType = */ RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM
    )

    override fun getLayoutId() = R.layout.suggestions_page_layout

    override fun onStart() = mLayoutBinding.run {
        list.run {
            adapter = mLoadingAdapter
            addOnVisibleItemsListener(mOnVisibleItemsListener)
            mOnLoadScroolToEndListeners.add(mOnLoadNewDataListener)
            // The load-more threshold is three rows of items: column count divided by item span,
            // times three. For example, 6 columns with span 2 gives 6 / 2 * 3 = 9. Integer
            // division drops the remainder, so 5 columns with span 2 gives 2 * 3 = 6.
            mEndScrollThresholdItems = GridHelper.getColumnsCount(mGridType, context) / mRealColumnItemSpan * 3
        }
    }

    override fun onStop() {
        mLayoutBinding.run {
            ViewUtils.saveScrollPosition(list, mSavedInstance)
            ViewUtils.applyAdapter(list, null)
            list.removeOnVisibleItemsListener(mOnVisibleItemsListener)
            // The listener instance added in onStart is removed here, so repeated start and stop
            // cycles do not leave extra load-more callbacks registered.
            list.mOnLoadScroolToEndListeners.remove(mOnLoadNewDataListener)
        }
    }

    override fun onDetach() {}

    /** Brings the list back to its first item; the screen calls it when this page is selected. */
    fun scrollToTop() = mLayoutBinding.list.scrollToPosition(0)

    companion object
}
