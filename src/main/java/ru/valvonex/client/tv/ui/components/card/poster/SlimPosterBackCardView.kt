/*
 * Slim poster card that writes title, subtitle and an amount badge to the slimPosterBlock in its
 * binding. Column count and ratio go to BaseCardView, with isEven false.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBackBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

@SuppressLint("ViewConstructor")
class SlimPosterBackCardView(context: Context?, columnCount: Int, ratio: Float) :
    BaseCardView<UikitItemSlimPosterBackBinding>(
        context,
        columnCount = columnCount,
        ratio = ratio,
        isEven = false
    ) {
    override fun getLayoutID(): Int = R.layout.uikit_item_slim_poster_back
    /**
     * Clears the title, subtitle and image bitmap, but leaves the amount badge as last set.
     */
    override fun unbind() {
        binding.slimPosterBlock.setTitle(null)
        binding.slimPosterBlock.setSubtitle(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.slimPosterBlock.imageView)
    }

    fun setTitle(title: CharSequence?) {
        binding.slimPosterBlock.setTitle(title)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        binding.slimPosterBlock.setSubtitle(subtitle)
    }

    /**
     * The amount is handed to setAmountBadge unchanged; this card adds no check on its range.
     */
    fun setAmount(amount: Int) {
        binding.slimPosterBlock.setAmountBadge(amount)
    }
}
