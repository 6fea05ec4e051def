/*
 * Wide poster card that forwards title, subtitle, details and a styled footer badge to the
 * UiKitBroadPosterBlock in its binding. unbind clears those texts, drops the long-click listener
 * and releases the poster bitmap through ApplyImageToViewCallback. Child clipping is turned off.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.databinding.UikitItemBroadPosterBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock

/**
 * Отрисовка широкого постера
 */
@SuppressLint("ViewConstructor")
class BroadPosterCardView(context: Context?, columnCount: Int, ratio: Float) :
    BaseCardView<UikitItemBroadPosterBinding>(
        context,
        columnCount = columnCount,
        ratio = ratio,
        isEven = false
    ) {

    /**
     * Read from the binding on every access rather than cached in a field.
     */
    private val posterBlock: UiKitBroadPosterBlock get() = binding.posterBlock
    override fun getLayoutID(): Int = R.layout.uikit_item_broad_poster

    override fun unbind() {
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
        posterBlock.setDetails(null)
        posterBlock.setFooter(null)
        setOnItemLongClickListener(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.imageView)
    }

    fun setTitle(title: CharSequence?) {
        posterBlock.setTitle(title)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        posterBlock.setSubtitle(subtitle)
    }

    /**
     * Does not call super, so only the poster block and the card's focusability change, while the
     * card's own enabled flag stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        posterBlock.setEnabled(enabled)
        isFocusable = enabled
    }

    /**
     * The badge is the footer text with a style applied. unbind clears the text but leaves the
     * style as last set.
     */
    fun setTextBadge(styleId: Int, text: String?) {
        posterBlock.setFooter(text)
        posterBlock.setFooterStyle(styleId)
    }

    fun setDetails(details: CharSequence?) {
        posterBlock.setDetails(details)
    }

    override fun isNeedClipChildren(): Boolean = false
}
