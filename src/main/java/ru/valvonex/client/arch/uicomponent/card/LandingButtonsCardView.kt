/*
 * Shows a teaser tile with a caption and a picture name in a grid-sized card. unbind clears the
 * three overlay image views and resets the caption to null.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import ru.valvonex.arch.R
import ru.valvonex.arch.databinding.LandingButtonsTeaserTileBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

@SuppressLint("ViewConstructor")
class LandingButtonsCardView(
    context: Context?, columnCount: Int, isEven: Boolean,
) : BaseCardView<LandingButtonsTeaserTileBinding>(context, columnCount, isEven, ViewGroup.LayoutParams.WRAP_CONTENT) {

    override fun getLayoutID(): Int = R.layout.landing_buttons_teaser_tile

    override fun unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.teaserTile.mBgOverlayFillImageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.teaserTile.mBgOverlayCorner1ImageView)
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.teaserTile.mBgOverlayCorner2ImageView)
        binding.teaserTile.caption = null
    }

    fun setCaption(caption: String?) {
        binding.teaserTile.caption = caption
    }

    fun setPictureName(pictureName: String?) {
        binding.teaserTile.pictureName = pictureName
    }
}
