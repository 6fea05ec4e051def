/*
 * Feeds bundle items into a loadable list. BaseLoadableAdapter shows the slim-poster stub view
 * type while items load and the bundle item type once content arrives. The private Delegate fills
 * each content binding from its state.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesBundleItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class BundleAdapter(visibleItemsCount: Int) : BaseLoadableAdapter<PagesBundleItemBinding, BundleItemState>(visibleItemsCount, Delegate()) {
    override fun getStubViewType(): RecyclerViewType {
        return RecyclerViewTypeImpl.STUB_SLIM_POSTER_BUNDLE_NO_ANIM
    }

    override fun getContentViewType(): RecyclerViewType {
        return RecyclerViewTypeImpl.BUNDLE_ITEM
    }

    private class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate {
        override fun applyState(binding: ViewDataBinding, state: ScreenState, position: Int) {
            // These casts are unchecked: the delegate relies on being handed only
            // PagesBundleItemBinding views and BundleItemState values, and anything else throws
            // ClassCastException.
            val buBinding = binding as PagesBundleItemBinding
            buBinding.setState(state as BundleItemState)
            buBinding.poster.normalize()
        }

        /**
         * The poster's inner ImageView is returned as the view to clear.
         */
        override fun provideViewToClear(binding: ViewDataBinding): ImageView {
            return (binding as PagesBundleItemBinding).poster.imageView
        }
    }
}
