/*
 * Binds bundle items of the content card. The adapter reports CONTENT_CARD_BUNDLE_ITEM as its
 * content view type. Its Delegate hands each BundleItemState to the data binding as a whole, and
 * returns the poster's inner image view for clearing.
 */
package ru.valvonex.client.screensimpl.contentcard.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BundleItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.ContentCardBundleItemBinding

class BundlesAdapter :
    BaseLoadableAdapter<ContentCardBundleItemBinding, BundleItemState>(Delegate()) {
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.CONTENT_CARD_BUNDLE_ITEM
    }

    class Delegate :
        BindingDelegate<ContentCardBundleItemBinding, BundleItemState>(
            ContentCardBundleItemBinding::class.java,
            BundleItemState::class.java
        ) {
        /**
         * No field is set by hand; everything shown comes from the state given to the binding. A
         * null binding or state, or one of another type, makes the casts throw.
         */
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            binding as ViewDataBinding
            state as SectionItemScreenState
            val binding = binding as ContentCardBundleItemBinding
            val screenState = state as BundleItemState
            binding.setState(screenState)
        }

        /**
         * Returns the image view nested in the poster, not the poster itself.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            binding as ViewDataBinding
            return (binding as ContentCardBundleItemBinding).poster.imageView
        }
    }
}
