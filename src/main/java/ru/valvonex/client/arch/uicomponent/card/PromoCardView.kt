/*
 * Shows a promo card with an image, title, subtitle and age-rating view from the uikit_item_promo
 * layout, setting each directly on the binding. unbind recycles the image bitmap, blanks both
 * texts and removes the age-rating drawable.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.UikitItemPromoBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

@SuppressLint("ViewConstructor")
class PromoCardView(
        context: Context?,
        columnCount: Int,
        ratio: Float
): BaseCardView<UikitItemPromoBinding>(context, columnCount, ratio, false) {

    override fun getLayoutID(): Int = R.layout.uikit_item_promo

    override fun unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.itemPromoImage)
        binding.promoTitle.text = null
        binding.promoSubtitle.text = null
        binding.promoAgeRating.setImageDrawable(null)
    }

    /**
     * Sets the rating through the view's own setAgeRating, whereas unbind clears it by dropping
     * its drawable.
     */
    fun setAgeRating(rating: Int) {
        binding.promoAgeRating.setAgeRating(rating)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        binding.promoSubtitle.text = subtitle
    }

    fun setTitle(textRes: CharSequence?) {
        binding.promoTitle.text = textRes
    }
}
