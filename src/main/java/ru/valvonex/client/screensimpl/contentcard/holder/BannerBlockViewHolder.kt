/*
 * Loads the banner picture from the state's imageUrl into bannerImage through the ImageFetcher
 * singleton. A tap on the image fires BannerClickEvent. BannerVisibleEvent fires whenever
 * fireVisibility is called. On recycle the holder clears its callbacks and releases the image's
 * bitmap.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.screensimpl.contentcard.event.click.BannerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BannerVisibleEvent
import ru.valvonex.models.screen.state.contentcard.BannerBlockState
import ru.valvonex.screen.databinding.ContentCardBannerBlockLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class BannerBlockViewHolder(binding: ContentCardBannerBlockLayoutBinding) :
    ContentCardBlockViewHolder<ContentCardBannerBlockLayoutBinding, BannerBlockState>(binding) {

    override fun bindState(
        binding: ContentCardBannerBlockLayoutBinding,
        state: BannerBlockState
    ) {
        super.bindState(binding, state)
        // A new ApplyImageToViewCallback targeting bannerImage is created for each bind, so each
        // load result is applied to the view of this holder.
        ImageFetcher.getInstance()
            .loadImage(state.imageUrl, ApplyImageToViewCallback(binding.bannerImage))
    }

    override fun createClicksCallbacks(binding: ContentCardBannerBlockLayoutBinding) {
        binding.bannerImage.setOnClickListener {
            fireEvent(BannerClickEvent)
        }
    }

    override fun fireVisibility() {
        fireEvent(BannerVisibleEvent)
    }

    override fun recycleViews(binding: ContentCardBannerBlockLayoutBinding) {
        mEventCallbacks = null
        // Clearing the bitmap means a reused view does not keep showing the previous banner.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.bannerImage)
    }
}
