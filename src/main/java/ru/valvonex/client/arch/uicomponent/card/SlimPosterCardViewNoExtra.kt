/*
 * Binds slim poster data like SlimPosterCardView but inflates the ui_kit_item_slim_poster_no_extra
 * layout and cannot be subclassed. Each setter writes to the UiKitSlimPosterBlock from the
 * binding. Images load through ImageFetcher into its imageView, and unbind clears the title,
 * subtitle, long-click listener and image.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UiKitItemSlimPosterNoExtraBinding
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
class SlimPosterCardViewNoExtra(context: Context?) : SlimPosterBaseCardView<UiKitItemSlimPosterNoExtraBinding>(context) {

    override fun getLayoutID(): Int = R.layout.ui_kit_item_slim_poster_no_extra

    private val posterBlock: UiKitSlimPosterBlock
        get() = binding.posterBlock
    
    /**
     * Passes the url straight to ImageFetcher with no empty check.
     */
    override fun loadImage(url: String) {
        ImageFetcher.getInstance().loadImage(url, ApplyImageToViewCallback(posterBlock.imageView))
    }

    override fun setAgeRating(ageRating: Int) {
        posterBlock.setAgeRating(ageRating)
    }

    override fun setChecked(aCheckBoxVisible: Boolean) {
        posterBlock.setChecked(aCheckBoxVisible)
    }

    override fun setOpacity(alpha: Float) {
        posterBlock.setPosterAlpha(alpha)
    }

    override fun setSubtitle(style: Int, subtitle: String) {
        posterBlock.setSubtitle(subtitle)
        posterBlock.setSubtitleStyle(style)
    }

    /**
     * Unlike SlimPosterCardView, no badge size is set here, so the badge keeps whatever size it
     * already has. Null hides the badge without clearing its text or style.
     */
    override fun setTextBadge(textBadge: TextBadge?) {
        if (textBadge != null) {
            posterBlock.textBadge.setBadgeStyle(textBadge.style)
            posterBlock.textBadge.setText(textBadge.text)
            ViewUtils.setViewVisible(posterBlock.textBadge, true)
        } else {
            ViewUtils.setViewVisible(posterBlock.textBadge, false)
        }
    }

    override fun setTitle(title: CharSequence?) {
        posterBlock.setTitle(title)
    }

    /**
     * Text badge visibility and poster opacity are not reset here; they keep the values from the
     * last bind.
     */
    final override fun unbind() {
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
        setOnItemLongClickListener(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.imageView)
    }

}
