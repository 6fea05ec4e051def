/*
 * Shows a mini promo news card; setting a title makes the main view visible and fills in the title
 * text.
 */
package ru.valvonex.client.tv.ui.components.card.promo

import android.content.Context

import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.CardViewMiniPromoNewsBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.utils.ViewUtils

class MiniPromoNewsCardView(context: Context?) : BaseCardView<CardViewMiniPromoNewsBinding>(context, 2, 0.0f, false) {

    override fun getLayoutID(): Int = R.layout.card_view_mini_promo_news

    fun setTitle(title: CharSequence?) {
        ViewUtils.setViewVisible(binding.mainView, true)
        binding.title.text = title
    }

    override fun unbind() {
        // Only the image bitmap is recycled here; the title text and the main view's visibility
        // stay as they were until the next setTitle call.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.image)
    }
}
