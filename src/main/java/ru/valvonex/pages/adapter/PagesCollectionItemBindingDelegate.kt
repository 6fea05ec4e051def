/*
 * Binds one collection row. It casts the generic binding and state to the collection types, hands
 * the state to the binding, and then sets the poster's alpha from the state. The poster's inner
 * image view is the view returned for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.CollectionItemBinding

internal class PagesCollectionItemBindingDelegate :
    BindingDelegate<CollectionItemBinding, CollectionItemState>(
        CollectionItemBinding::class.java,
        CollectionItemState::class.java,
    ) {

    override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
        // If the base adapter passes any other binding or state type, or null, these casts fail
        // with an exception.
        binding as CollectionItemBinding
        state as CollectionItemState
        binding.setState(state)
        // This runs after setState, so the poster's alpha always comes from the alpha value of the
        // state being bound.
        binding.poster.setPosterAlpha(state.alpha)
    }

    override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
        return (binding as CollectionItemBinding).poster.getImageView()
    }
}
