/*
 * Shows a collection poster card: the binding's poster block holds the title, subtitle, amount
 * badge and image, and each setter forwards straight to it. Callers fill the card through the
 * setters and loadImages, and unbind clears both texts and recycles the bitmap so a reused card
 * shows nothing stale.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterCollectionBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

/**
 * The only constructor takes grid arguments, so the lint check for standard View constructors is
 * silenced; the card is built in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class SlimPosterCollectionCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
) : BaseCardView<UikitItemSlimPosterCollectionBinding>(context, columnCount, ratio, false) {

    override fun getLayoutID(): Int {
        return R.layout.uikit_item_slim_poster_collection
    }

    override fun unbind() {
        binding.posterBlock.setTitle(null)
        binding.posterBlock.setSubtitle(null)

        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.posterBlock.imageView)
    }

    fun setAmount(amount: Int) = binding.posterBlock.setAmountBadge(amount)

    fun setSubtitle(subtitle: CharSequence?) = binding.posterBlock.setSubtitle(subtitle)

    fun setTitle(title: CharSequence?) = binding.posterBlock.setTitle(title)

    /** Loads url into the poster block's image, as the redesign card of the same name does. */
    fun loadImages(url: String?) {
        ImageFetcher.getInstance().loadImage(url, ApplyImageToViewCallback(binding.posterBlock.imageView))
    }
}
