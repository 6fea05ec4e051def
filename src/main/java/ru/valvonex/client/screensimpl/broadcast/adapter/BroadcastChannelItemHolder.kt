/*
 * Binds one channel logo in a recycler list. bindState loads the state's image URL, with a
 * compression suffix added, into the logo view. recycleViews clears that image when the holder is
 * recycled. The holder has no click handlers and returns no subscriber.
 */
package ru.valvonex.client.screensimpl.broadcast.adapter

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState
import ru.valvonex.screen.databinding.BroadcastScreenChannelItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class BroadcastChannelItemHolder(layoutBinding: BroadcastScreenChannelItemLayoutBinding) :
        SubscribableScreenViewHolder<BroadcastScreenChannelItemLayoutBinding, BroadcastChannelLogoItemState>(layoutBinding) {
    override fun bindState(binding: BroadcastScreenChannelItemLayoutBinding, state: BroadcastChannelLogoItemState) {
        // The callback is tied to the logo view, so the fetched image is applied there once it
        // loads.
        val callback = ApplyImageToViewCallback(binding.logo)
        ImageFetcher.getInstance().loadImage(
            state.imageUrl + PosterUtils.getImageCompressionLevel(true),
            callback
        )
    }

    override fun createClicksCallbacks(binding: BroadcastScreenChannelItemLayoutBinding) {
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? = null

    override fun recycleViews(binding: BroadcastScreenChannelItemLayoutBinding) {
        // Clears the logo image set through bindState's callback before the holder is reused.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.logo)
    }
}
