/*
 * Wide poster card for even grids, passing true as the last BaseCardView argument. It shows title,
 * subtitle, details and footer or badge text, and loads a poster image through ImageFetcher into
 * the block's image view. unbind clears the title, subtitle and image and drops the long-click
 * listener, but leaves details and footer untouched.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.databinding.UikitItemBroadPosterEvenBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock

/**
 * Широкая карточка постера с заголовком для ровной сетки
 */
@SuppressLint("ViewConstructor")
class BroadPosterEvenCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
) : BaseCardView<UikitItemBroadPosterEvenBinding>(
    context,
    columnCount,
    ratio,
    true
) {
    override fun getLayoutID(): Int = R.layout.uikit_item_broad_poster_even
    override fun unbind() {
        with(posterBlock) {
            setTitle(null)
            setSubtitle(null)
            ApplyImageToViewCallback.clearBitmapAndRecycle(imageView)
        }
        this.setOnItemLongClickListener(null)
    }

    private val posterBlock: UiKitBroadPosterBlock get() = binding.posterBlock

    /**
     * Unlike the plain broad poster, this also calls super and sets touch-mode focusability. A
     * disabled card therefore cannot take focus in either mode.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        posterBlock.setEnabled(enabled)
        isFocusable = enabled
        isFocusableInTouchMode = enabled
    }

    fun setTitle(title: CharSequence?) {
        posterBlock.setTitle(title)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        posterBlock.setSubtitle(subtitle)
    }

    /**
     * The fetched bitmap is applied to the poster block's image view through
     * ApplyImageToViewCallback; unbind later clears and recycles it.
     */
    fun loadImage(posterUrl: String?) {
        ImageFetcher.getInstance().loadImage(posterUrl, ApplyImageToViewCallback(posterBlock.imageView))
    }

    fun setFooter(footer: CharSequence?) {
        posterBlock.setFooter(footer)
    }

    fun setDetails(details: CharSequence?) {
        posterBlock.setDetails(details)
    }

    /**
     * Writes to the same footer slot as setFooter, adding a style, so whichever of the two runs
     * last decides the text.
     */
    fun setTextBadge(styleId: Int, text: String?) {
        posterBlock.setFooter(text)
        posterBlock.setFooterStyle(styleId)
    }

    override fun isNeedClipChildren(): Boolean = false
}
