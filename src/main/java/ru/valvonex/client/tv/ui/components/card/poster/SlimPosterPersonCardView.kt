/*
 * Shows a person card whose avatar, title and subtitle live in the binding's person block.
 * setAvatar chooses between a loaded photo and a grey placeholder icon, and unbind recycles the
 * bitmap and then drops the drawable so a reused card starts with an empty image.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

@SuppressLint("ViewConstructor")
class SlimPosterPersonCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    isEvenGrid: Boolean,
) : BaseCardView<UikitItemSlimPosterPersonBinding>(context, columnCount, ratio, isEvenGrid) {

    override fun getLayoutID(): Int {
        return R.layout.uikit_item_slim_poster_person
    }

    override fun unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.personBlock.imageView)

        binding.personBlock.imageView.setImageDrawable(null)
    }

    fun setAvatar(avatarUrl: String?) {
        binding.personBlock.imageView.let {
            // A null url shows the placeholder icon centred at its own size on a slate grey
            // background, for example for a person with no photo.
            if (avatarUrl == null) {
                it.scaleType = ImageView.ScaleType.CENTER
                it.setBackgroundColor(ContextCompat.getColor(context, ru.valvonex.uikit.R.color.uiKitColorSlateGrey400))
                it.setImageResource(ru.valvonex.uikit.R.drawable.uikit_ic_user_placeholder_40)
            } else {
                // A real photo is cropped to fill the view; the scale type is set before the load
                // starts so the image arrives already scaled this way.
                it.scaleType = ImageView.ScaleType.CENTER_CROP

                ImageFetcher.getInstance().loadImage(avatarUrl, ApplyImageToViewCallback(binding.personBlock.imageView))
            }
        }
    }

    fun setSubtitle(subtitle: CharSequence?) = binding.personBlock.setSubtitle(subtitle)

    fun setTitle(title: CharSequence?) = binding.personBlock.setTitle(title)
}
