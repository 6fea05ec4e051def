/*
 * Connects collection poster states to list rows. Content rows use the NEW_COLLECTION_ITEM view
 * type, and the binding for each row gets the whole item state. The nested delegate binds each row
 * and supplies the poster image view as the view to clear.
 */
package ru.valvonex.client.screensimpl.collection.adapter

import ru.valvonex.models.screen.state.SectionItemScreenState

import androidx.databinding.ViewDataBinding

import android.widget.ImageView

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class CollectionAdapter : BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState>(Delegate()) {

    // Which items are stubs is decided by the base adapter from each state's isFunctional flag.

    override val contentViewType: RecyclerViewTypeImpl get() = RecyclerViewTypeImpl.NEW_COLLECTION_ITEM

    fun getFunctionalViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM

    fun getStubViewType(): RecyclerViewTypeImpl = RecyclerViewTypeImpl.EMPTY

    class Delegate : BindingDelegate<CollectionItemBinding, CollectionItemState>(CollectionItemBinding::class.java, CollectionItemState::class.java) {
        /**
         * Both casts are unchecked. A binding or item of another type throws ClassCastException,
         * and a null argument also throws, because the casts are to non-null types.
         */
        override fun applyState(layoutBinding: ViewDataBinding?, item: SectionItemScreenState?, position: Int) {
            layoutBinding as CollectionItemBinding
            item as CollectionItemState
            layoutBinding.setState(item)
        }

        /**
         * Only the poster's inner image view is returned, so no other view of the row is handed
         * out for clearing.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as CollectionItemBinding
            return binding.poster.imageView
        }
    }
}
