/*
 * Functional collection adapter whose content rows bind CollectionItemState into the modern
 * collection item layout through an inline delegate.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

@StabilityInferred(parameters = 0)
class ModernCollectionAdapter: BaseFunctionalAdapter<PagesModernCollectionItemBinding, CollectionItemState>(object: BindingDelegate<PagesModernCollectionItemBinding, CollectionItemState>(PagesModernCollectionItemBinding::class.java, CollectionItemState::class.java) {

    override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
        // The casts need a non-null binding of this layout and a CollectionItemState. Anything
        // else throws, and ItemHolder.bindState logs that exception.
        val binding = binding as PagesModernCollectionItemBinding
        val state = state as CollectionItemState
        binding.setState(state)
        binding.image.alpha = state.alpha
        UiKitClickTransformer.normalize(binding.root)
    }

    override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
        // Returning the image lets ItemHolder.recycleViews clear its bitmap when the row is
        // recycled.
        return (binding as PagesModernCollectionItemBinding).image
    }
})
