/*
 * Slim poster card styled as a like choice: the overlay style is fixed in init, and setChecked
 * keeps the base checked handling and then sets the overlay caption for the new state.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.arch.uicomponent.card.SlimPosterCardView
import ru.valvonex.uikit.R

@SuppressLint("ViewConstructor")
class SlimPosterLikeCardView(context: Context?) : SlimPosterCardView(context) {

    init {
        binding.posterBlock.setSelectOverlayStyle(R.style.UiKit_SelectOverlay_PosterSlim_Like)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        binding.posterBlock.setSelectOverlayCaption(
            when {
                checked -> R.string.slim_poster_dislike_checked
                else -> R.string.slim_poster_dislike
            },
        )
    }
}
