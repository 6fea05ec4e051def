/*
 * Lists collection posters through BaseFunctionalAdapter, which has three view types: content
 * items, functional items and loading stubs. An item counts as functional when its own
 * isFunctional flag is set. The shared Delegate binds the state and poster alpha and names the
 * poster view the base should clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.CollectionItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class CollectionAdapter(visibleItems: Int) :
    BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState>(visibleItems, Delegate()) {

    override val contentViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.PAGES_COLLECTION_ITEM

    override val functionalViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.PAGES_COLLECTION_WATCH_ALL_ITEM

    override val stubViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.STUB_SLIM_POSTER_NO_ANIM

    /**
     * A null item is treated as not functional.
     */
    override fun isFunctionalItem(items: Array<CollectionItemState?>, position: Int, item: CollectionItemState?): Boolean {
        return item?.isFunctional ?: false
    }

    /**
     * The base hands over a generic binding and state. The casts expect a CollectionItemBinding
     * and CollectionItemState, and anything else throws ClassCastException.
     */
    class Delegate() : BaseLoadableAdapter.ItemHolder.BindingDelegate<ViewDataBinding, ScreenState> {
        override fun applyState(binding: ViewDataBinding, state: ScreenState?, position: Int) {
            val itemBinding = binding as CollectionItemBinding
            val itemState = state as CollectionItemState
            itemBinding.setState(itemState)
            // Alpha is applied to the poster directly after the data-binding state is set.
            itemBinding.poster.setPosterAlpha(itemState.alpha)
        }

        /**
         * The base clears this ImageView when a view is released.
         */
        override fun provideViewToClear(binding: ViewDataBinding): ImageView {
            return (binding as CollectionItemBinding).poster.imageView
        }
    }
}
