/*
 * Binds a CollectionItemState into a CollectionItemBinding tile, including the poster's alpha, and
 * names the poster image as the view to clear.
 */
package ru.valvonex.client.screens.adapter.delegate

import androidx.databinding.ViewDataBinding
import android.widget.ImageView
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.CollectionItemBinding

class CollectionBindingDelegate : BindingDelegate<CollectionItemBinding, CollectionItemState>(CollectionItemBinding::class.java, CollectionItemState::class.java) {
    /**
     * The unchecked casts throw when binding or state is null or of another type, so this delegate
     * must only receive matching items.
     */
    override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
        val itemBinding = binding as CollectionItemBinding
        val collectionItemScreenState = state as CollectionItemState
        itemBinding.setState(collectionItemScreenState)
        itemBinding.poster.setPosterAlpha(collectionItemScreenState.alpha)
    }

    override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
        return (binding as CollectionItemBinding).poster.getImageView()
    }
}
