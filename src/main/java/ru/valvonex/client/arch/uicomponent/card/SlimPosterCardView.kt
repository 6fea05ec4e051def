/*
 * Binds slim poster data onto a UiKitSlimPosterBlock from the uikit_item_slim_poster layout. The
 * class stays open, while loadImage, setSubtitle and unbind are final. Images go through the
 * shared ImageFetcher into the block's imageView, and unbind clears the title, subtitle,
 * long-click listener and that image.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UikitItemSlimPosterBinding
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
open class SlimPosterCardView(context: Context?) : SlimPosterBaseCardView<UikitItemSlimPosterBinding>(context) {

    override fun getLayoutID(): Int = R.layout.uikit_item_slim_poster

    private val posterBlock: UiKitSlimPosterBlock
        get() = binding.posterBlock

    /**
     * The url is passed on with no empty check, unlike the upright card.
     */
    final override fun loadImage(url: String) {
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

    final override fun setSubtitle(style: Int, subtitle: String) {
        posterBlock.setSubtitle(subtitle)
        posterBlock.setSubtitleStyle(style)
    }

    /**
     * The size is fixed to DADOM, then style and text are set, and the badge is shown last. Null
     * just hides the badge without clearing its text.
     */
    override fun setTextBadge(textBadge: TextBadge?) {
        if(textBadge != null) {
            posterBlock.textBadge.setBadgeSize(UiKitTextBadge.Size.DADOM)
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
     * The subtitle is cleared with null even though setSubtitle only accepts non-null text. Badge
     * visibility and opacity are left as the last bind set them.
     */
    final override fun unbind() {
        posterBlock.setTitle(null)
        posterBlock.setSubtitle(null)
        setOnItemLongClickListener(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterBlock.imageView)
    }

}
