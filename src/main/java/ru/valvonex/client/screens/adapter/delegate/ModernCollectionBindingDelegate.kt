/*
 * Binds a CollectionItemState into the modern collection tile layout, fading its image by the
 * state's alpha, and names that image as the view to clear.
 */
package ru.valvonex.client.screens.adapter.delegate

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

class ModernCollectionBindingDelegate :
    BindingDelegate<PagesModernCollectionItemBinding, CollectionItemState>(PagesModernCollectionItemBinding::class.java, CollectionItemState::class.java) {
    /**
     * Unlike the plain collection delegate, alpha goes straight to the image view, and the root's
     * click transformation is normalized on every bind.
     */
    override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
        val itemBinding = binding as PagesModernCollectionItemBinding
        val collectionItemScreenState = state as CollectionItemState
        itemBinding.setState(collectionItemScreenState)
        itemBinding.image.alpha = collectionItemScreenState.alpha
        UiKitClickTransformer.normalize(itemBinding.root)
    }

    /**
     * This is the same image whose alpha is set in applyState.
     */
    override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
        return (binding as PagesModernCollectionItemBinding).image
    }
}
