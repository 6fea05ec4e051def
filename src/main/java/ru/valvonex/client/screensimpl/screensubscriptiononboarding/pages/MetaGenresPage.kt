/*
 * Tab page showing the genre-choice grid of the subscription onboarding. onStart creates a
 * GridLayoutManager and a spacing decoration from the resource column count. onStop undoes this:
 * it saves the scroll position into mSavedInstance, detaches the adapter and removes the
 * decoration. The adapters and the Bundle are created once per page and kept across start and stop
 * cycles.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screens.AddSpaceItemDecorator
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.adapter.MetaGenresAdapter
import ru.valvonex.screensubscriptiononboarding.R
import ru.valvonex.screensubscriptiononboarding.databinding.MetaGenresPageLayoutBinding
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.utils.ViewUtils

class MetaGenresPage(
    context: Context,
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : BaseTabPage<MetaGenresPageLayoutBinding>(context) {
    internal val mAdapter = MetaGenresAdapter(autoSubscriptionProvider)
    /**
     * Twenty placeholder items of the genre stub view type.
     */
    internal val mLoadingAdapter = UiKitLoadingAdapter(
        /* itemsCount = */ 20,
        /* viewType = */ RecyclerViewTypeImpl.META_GENRE_STUB_ITEM
    )
    /**
     * lateinit: it is assigned in onStart and read in onStop, so onStop called before any onStart
     * throws on access.
     */
    private lateinit var mItemDecoration: AddSpaceItemDecorator
    internal val mSavedInstance = Bundle()

    override fun onStart() {
        mLayoutBinding.root.resources.run {
            // The same span count drives both the grid layout and the decorator, so the spacing
            // lines up with the columns.
            val spanCount = getInteger(R.integer.list_column_count_uikit)
            mLayoutBinding.list.layoutManager = GridLayoutManager(
                mLayoutBinding.root.context,
                spanCount
            )
            mItemDecoration = AddSpaceItemDecorator(
                spanCount,
                getDimensionPixelSize(R.dimen.grid_16)
            ).also { mLayoutBinding.list.addItemDecoration(it) }
        }
    }

    override fun onStop() {
        mLayoutBinding.let {
            ViewUtils.saveScrollPosition(it.list, mSavedInstance)
            ViewUtils.applyAdapter(it.list, null)
            // Removing the decoration here stops the next onStart from adding a second one on top,
            // which would double the spacing.
            it.list.removeItemDecoration(mItemDecoration)
        }
    }

    override fun onDetach() {}

    override fun getLayoutId() = R.layout.meta_genres_page_layout

    companion object
}
