/*
 * Binds a posters block: the state goes to the binding and its narrow mobile image URL is loaded
 * into the image view. recycleViews later hands that view to the shared image cleanup.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState
import ru.valvonex.screen.databinding.SegmentedLandingPostersItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class SegmentedLandingPostersHolder(
    layoutBinding: ViewDataBinding,
) : SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>(layoutBinding) {
    override fun bindState(binding: ViewDataBinding, state: SegmentedLandingBlockState) {
        // The casts throw ClassCastException if the holder gets another binding or block state
        // type.
        val binding = binding as SegmentedLandingPostersItemBinding
        val blockState = state as SegmentedLandingPostersBlockState
        binding.setState(blockState)
        // Only mobileImageNarrowUrl is read; orientation and screen width don't change the image
        // chosen here.
        ImageViewBindings.setImageUrl(blockState.mobileImageNarrowUrl, binding.image)
    }

    override fun recycleViews(binding: ViewDataBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(
            (binding as SegmentedLandingPostersItemBinding).image
        )
    }
}
