/*
 * Shows a mini promo card whose title goes to the slim poster inside its binding. On unbind it
 * wipes the poster's title and subtitle and recycles the poster image's bitmap, so a reused card
 * keeps no old content.
 */
package ru.valvonex.client.tv.ui.components.card.promo

import android.annotation.SuppressLint
import android.content.Context

import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.CardViewMiniPromoBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

@SuppressLint("ViewConstructor")
class MiniPromoCardView(context: Context?) : BaseCardView<CardViewMiniPromoBinding>(context, 2, 0.0f, false) {

    override fun getLayoutID(): Int = R.layout.card_view_mini_promo

    fun setTitle(title: CharSequence?) {
        binding.slimPoster.setTitle(title)
    }

    override fun unbind() {
        binding.slimPoster.setTitle(null)
        binding.slimPoster.setSubtitle(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.slimPoster.imageView)
    }
}
