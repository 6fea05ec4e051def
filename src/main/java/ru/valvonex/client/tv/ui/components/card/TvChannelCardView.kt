/*
 * Channel card that forwards title, subtitle, progress and current-content overlay settings to a
 * slim poster block from the view binding, and loads its image through the shared ImageFetcher.
 * unbind clears the texts and recycles the image so the card can be rebound.
 */
package ru.valvonex.client.tv.ui.components.card

import ru.valvonex.client.R
import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import ru.valvonex.client.appivi.databinding.TvChannelTvItemBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock

@SuppressLint("ViewConstructor")
class TvChannelCardView(context: Context?) : BaseCardView<TvChannelTvItemBinding>(context, 1, 1.101f, false) {

    override fun getLayoutID(): Int = R.layout.tv_channel_tv_item

    fun loadImage(url: String) {
        ImageFetcher.getInstance().loadImage(
            url,
            ApplyImageToViewCallback(posterBlock.imageView)
        )
    }

    /**
     * A getter rather than a stored field, so binding is read on each call and the declaration
     * coming after loadImage has no effect on initialization order.
     */
    private val posterBlock: UiKitSlimPosterBlock
        get() = binding.posterBlock

    fun setCurrentContentOverlayHasCaption(green: Boolean) {
        posterBlock.setCurrentContentOverlayHasCaption(green)
    }

    fun setCurrentContentOverlayHasIcon(hasIcon: Boolean) {
        posterBlock.setCurrentContentOverlayHasIcon(hasIcon)
    }

    fun setCurrentContentText(text: CharSequence?) {
        posterBlock.setCurrentContentText(text)
    }

    fun setProgress(progress: Int) {
        posterBlock.setProgress(progress)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        posterBlock.setSubtitle(subtitle)
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    fun setSubtitle(@StringRes subtitleRes: Int) {
        posterBlock.setSubtitle(subtitleRes)
    }

    fun setSubtitleStyle(@StyleRes style: Int) {
        posterBlock.setSubtitleStyle(style)
    }

    fun setTitle(title: CharSequence?) {
        posterBlock.setTitle(title)
    }

    /**
     * Only the three texts and the image are cleared here. Progress, the overlay flags and the
     * subtitle style keep their last values until a binder sets them again.
     */
    override fun unbind() {
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
        posterBlock.setCurrentContentText(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.imageView)
    }
}
