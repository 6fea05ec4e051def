/*
 * Shows a single branding image for a block. Tapping the image fires a block item click with item
 * position 0. Binding only sets the state on the binding, and recycling clears the image's bitmap.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.databinding.ModernPagesBrandingBlockBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class BrandingBlockViewHolder(binding: ModernPagesBrandingBlockBinding) : SubscribableScreenViewHolder<ModernPagesBrandingBlockBinding, BlockState>(binding) {

    override fun createClicksCallbacks(binding: ModernPagesBrandingBlockBinding) {
        // There is only one tappable item, so the item position is fixed at 0.
        binding.brandingImage.setOnClickListener { bus?.fireEvent(BlockItemClickEvent(adapterPosition, 0)) }
    }


    override fun recycleViews(binding: ModernPagesBrandingBlockBinding) {
        // Frees the image bitmap so a recycled holder does not keep it.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.brandingImage)
    }

    override fun bindState(binding: ModernPagesBrandingBlockBinding, state: BlockState) {
        binding.setState(state)
    }
}
