/*
 * Binds CollectionItemState into the horizontal collection item layout. It sets the state on the
 * binding, applies the state's alpha to the image and normalizes the root. It also hands the image
 * to recycling so that its bitmap is cleared.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesHorizontalCollectionItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

@StabilityInferred(parameters = 0)
class PagesHorizontalCollectionBindingDelegate: BindingDelegate<PagesHorizontalCollectionItemBinding, CollectionItemState>(
    PagesHorizontalCollectionItemBinding::class.java,
    CollectionItemState::class.java
) {

    override fun applyState(
        binding: ViewDataBinding?,
        state: SectionItemScreenState?,
        position: Int
    ) {
        // The casts throw on any other binding or state, or on null, and ItemHolder.bindState
        // catches and logs that.
        val binding = binding as PagesHorizontalCollectionItemBinding
        val state = state as CollectionItemState
        binding.setState(state)
        binding.image.alpha = state.alpha
        UiKitClickTransformer.normalize(binding.root)
    }

    /**
     * Narrows the base's nullable return type, since the image of this layout is never null here.
     */
    override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
        return (binding as PagesHorizontalCollectionItemBinding).image
    }

}
