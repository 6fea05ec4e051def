/*
 * Binds genre-screen collection items into list rows by pairing a view-type choice with a binding
 * delegate. The adapter decides for each item whether it is a preloading placeholder. The nested
 * Delegate, passed to the base class at construction, pushes each CollectionItemState into its
 * CollectionItemBinding and exposes the poster's image view.
 */
package ru.valvonex.client.screensimpl.genres.adapter

import ru.valvonex.models.screen.state.SectionItemScreenState

import androidx.databinding.ViewDataBinding

import android.widget.ImageView

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class GenresAdapter : BaseFunctionalAdapter<CollectionItemBinding, CollectionItemState>(Delegate()) {
    override val functionalViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.STUB_SLIM_POSTER_ANIM
    override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.NEW_COLLECTION_ITEM
    override val stubViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.EMPTY

    /**
     * Only the item's own isPreLoading flag decides. The array and position are not consulted, so
     * placeholder and content items may come in any order.
     */
    override fun isFunctionalItem(items: Array<CollectionItemState>, position: Int, item: CollectionItemState): Boolean {
        return item.isPreLoading
    }

    class Delegate : BindingDelegate<CollectionItemBinding, CollectionItemState>(CollectionItemBinding::class.java, CollectionItemState::class.java) {
        override fun applyState(layoutBinding: ViewDataBinding?, item: SectionItemScreenState?, position: Int) {
            // Both casts throw ClassCastException if a binding or state of another type reaches
            // this delegate.
            layoutBinding as CollectionItemBinding
            item as CollectionItemState
            layoutBinding.setState(item)
        }

        /**
         * Returns the ImageView nested inside the poster of the binding, and the cast fails for
         * any other binding type.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as CollectionItemBinding
            return binding.poster.imageView
        }
    }
}
