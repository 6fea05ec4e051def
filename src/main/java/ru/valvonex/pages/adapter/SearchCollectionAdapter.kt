/*
 * Shows collection items in search results as one content view type. A Delegate typed directly on
 * CollectionItemBinding binds each state without casts and names the poster to clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SearchCollectionAdapter : BaseLoadableAdapter<CollectionItemBinding, CollectionItemState>(Delegate()) {

    override val contentViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.PAGES_COLLECTION_ITEM

    class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate<CollectionItemBinding, CollectionItemState> {
        /**
         * A null item is passed to the binding as null.
         */
        override fun applyState(layoutBinding: CollectionItemBinding, item: CollectionItemState?, position: Int) {
            layoutBinding.setState(item)
        }

        /**
         * The poster's inner ImageView is the view the base clears when a holder is released.
         */
        override fun provideViewToClear(binding: CollectionItemBinding): ImageView {
            return binding.poster.imageView
        }
    }
}
