/*
 * Shows a thumbnail poster card: every setter forwards to the binding's slim poster block, which
 * draws the image, titles, badges, lock, progress, status icon and an upcoming overlay with its
 * own titles. Callers set fields in any order after binding and load the image by url. unbind
 * resets the titles, text badge, upcoming overlay and its texts, then recycles the image bitmap so
 * a reused card does not show stale content.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StyleRes
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterThumbBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock

@SuppressLint("ViewConstructor")
class SlimPosterThumbCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
) : BaseCardView<UikitItemSlimPosterThumbBinding>(context, columnCount, ratio, false) {

    init {
        // Lets the poster block draw outside the card's own bounds.
        clipChildren = false
    }

    /**
     * The getter reads binding on each access rather than caching the block.
     */
    private val posterBlock: UiKitSlimPosterBlock
        get() = binding.posterBlock

    override fun getLayoutID(): Int {
        return R.layout.uikit_item_slim_poster_thumb
    }

    override fun unbind() {
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
        posterBlock.setTextBadge(null)
        posterBlock.setHasUpcomingOverlay(false)
        posterBlock.setUpcomingTitle(null)
        posterBlock.setUpcomingSubtitle(null)

        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.imageView)
    }

    fun loadImage(s: String) {
        ImageFetcher.getInstance().loadImage(s, ApplyImageToViewCallback(posterBlock.imageView))
    }

    fun setAuxTextBadge(textBadge: CharSequence?) {
        posterBlock.setAuxTextBadge(textBadge)
    }

    fun setAuxTextBadgeStyle(textBadgeStyle: Int) {
        posterBlock.setAuxTextBadgeStyle(textBadgeStyle)
    }

    /**
     * Colours the poster image's background instead of the card itself, so the colour shows behind
     * the image or in its place while nothing is loaded.
     */
    override fun setBackgroundColor(color: Int) {
        posterBlock.imageView.setBackgroundColor(color)
    }

    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        posterBlock.setHasUpcomingOverlay(hasUpcomingOverlay)
    }

    fun setIconStatus(@StyleRes iconStatusStyle: Int) {
        posterBlock.setIconStatus(iconStatusStyle)
    }

    fun setLocked(locked: Boolean) {
        posterBlock.setLocked(locked)
    }

    fun setProgress(progress: Int) = posterBlock.setProgress(progress)

    fun setSubtitle(subtitle: CharSequence?) = posterBlock.setSubtitle(subtitle)

    fun setTextBadge(textBadge: CharSequence?) {
        posterBlock.setTextBadge(textBadge)
    }

    fun setTitle(title: CharSequence?) = posterBlock.setTitle(title)

    fun setUpcomingSubtitle(subtitle: CharSequence?) = posterBlock.setUpcomingSubtitle(subtitle)

    fun setUpcomingTitle(title: CharSequence?) = posterBlock.setUpcomingTitle(title)
}
