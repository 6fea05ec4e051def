/*
 * Poster for a channel that is on air. Overlay title and overlay extra text sit on the poster
 * block next to a title and a styled subtitle. getTextBadge and getBackgroundImage hand the badge
 * and the image view to callers to fill. Columns are fixed at 2 with ratio 0f.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.content.Context
import android.widget.ImageView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewBroadcastBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.poster.UiKitTextBadge

/**
 * Отображение телеканала в эфире на постере
 */
class BroadcastCardView(context: Context?) :
    BaseCardView<CardViewBroadcastBinding>(context, columnCount = 2, ratio = 0f, isEven = false) {

    private val posterBlock get() = binding.posterBlock

    override fun getLayoutID(): Int = R.layout.card_view_broadcast

    /**
     * Drops the image by setting a null drawable, instead of recycling the bitmap as the other
     * poster cards do.
     */
    override fun unbind() {
        posterBlock.imageView.setImageDrawable(null)
        posterBlock.setBroadcastOverlayTitle(null)
        posterBlock.setBroadcastOverlayExtra(null)
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
    }

    fun getTextBadge(): UiKitTextBadge = posterBlock.getTextBadge()
    fun getBackgroundImage(): ImageView = posterBlock.imageView

    fun setTitle(name: CharSequence?) {
        posterBlock.setTitle(name)
    }

    fun setOverlayExtra(extra: String?) {
        posterBlock.setBroadcastOverlayExtra(extra)
    }

    fun setOverlayTitle(title: String?) {
        posterBlock.setBroadcastOverlayTitle(title)
    }

    /**
     * A style id of -1 ignores the text and shows a single space, so setSubtitle(-1, "News")
     * displays " ". Any other id shows the text with that style.
     */
    fun setSubtitle(subtitleStyleId: Int, text: String?) {
        if (subtitleStyleId != -1) {
            posterBlock.setSubtitle(text)
            posterBlock.setSubtitleStyle(subtitleStyleId)
        } else {
            posterBlock.setSubtitle(" ")
        }
    }

    override fun isNeedClipChildren(): Boolean = false

    companion object
}
