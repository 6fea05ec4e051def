/*
 * Shows a branding block as one image bound through the data-binding state. When the views are
 * recycled the image's bitmap is cleared through ApplyImageToViewCallback. A tap on the image
 * posts a BlockItemClickEvent on bus, if one is set.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesBrandingBlockBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.pages.event.BlockItemClickEvent

internal class BrandingBlockViewHolder(binding: PagesBrandingBlockBinding) :
    SubscribableScreenViewHolder<PagesBrandingBlockBinding, BlockState>(binding) {
    override fun bindState(binding: PagesBrandingBlockBinding, state: BlockState) {
        binding.setState(state)
    }

    /**
     * Releases the bitmap held by the branding image, so it does not stay attached to a view that
     * is about to show another block.
     */
    override fun recycleViews(binding: PagesBrandingBlockBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.brandingImage)
    }

    override fun createClicksCallbacks(binding: PagesBrandingBlockBinding) {
        binding.brandingImage.setOnClickListener {
            // The block is one image, so a tap is reported as item 0 of this block (as the modern
            // branding holder does).
            bus?.fireEvent(BlockItemClickEvent(adapterPosition, 0))
        }
    }
}
