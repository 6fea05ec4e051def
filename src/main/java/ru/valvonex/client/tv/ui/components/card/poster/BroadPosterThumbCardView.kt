/*
 * Wide thumbnail poster showing title, subtitle, footer, a progress value and completion text, all
 * held by the binding's UiKitBroadPosterBlock. The image is fetched by URL through ImageFetcher.
 * unbind clears the texts, sets progress to 0 and releases the image, but does not reset the
 * completion text.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.databinding.UikitItemBroadPosterThumbBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock

/**
 * Представляет собой широкий миниатюрный постер c заголовком
 */
@SuppressLint("ViewConstructor")
class BroadPosterThumbCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
) : BaseCardView<UikitItemBroadPosterThumbBinding>(
    context,
    columnCount,
    ratio,
    false
) {

    private val posterBlock: UiKitBroadPosterBlock get() = binding.posterBlock
    override fun getLayoutID(): Int = R.layout.uikit_item_broad_poster_thumb

    /**
     * Unlike the other broad posters, this does not clear the long-click listener.
     */
    override fun unbind() {
        with(posterBlock) {
            setTitle(null)
            setSubtitle(null)
            setFooter(null)
            setProgress(0)
            ApplyImageToViewCallback.clearBitmapAndRecycle(imageView)
        }
    }

    fun setTitle(title: CharSequence?) {
        posterBlock.setTitle(title)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        posterBlock.setSubtitle(subtitle)
    }

    fun setFooter(footer: CharSequence?) {
        posterBlock.setFooter(footer)
    }

    /**
     * 0 is the value unbind restores, so a recycled card shows no progress until this is called
     * again.
     */
    fun setProgress(progress: Int) {
        posterBlock.setProgress(progress)
    }

    fun setCompleteText(text: CharSequence?) {
        posterBlock.setCompleteText(text)
    }

    /**
     * Takes a non-null URL, unlike the even-grid variant.
     */
    fun loadImage(posterUrl: String) {
        ImageFetcher.getInstance().loadImage(posterUrl, ApplyImageToViewCallback(posterBlock.imageView))
    }

    /**
     * Does not call super, so only the poster block and the card's focusability change.
     */
    override fun setEnabled(enabled: Boolean) {
        posterBlock.setEnabled(enabled)
        isFocusable = enabled
    }

    override fun isNeedClipChildren(): Boolean = false
}
