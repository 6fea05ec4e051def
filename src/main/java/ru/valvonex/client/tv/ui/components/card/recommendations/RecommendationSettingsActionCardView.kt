/*
 * Shows a recommendation settings action card with a title and an icon drawable, and restyles
 * itself whenever its selected state changes.
 */
package ru.valvonex.client.tv.ui.components.card.recommendations

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewRecommendationSettingsActionBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.utils.ResourceUtils

class RecommendationSettingsActionCardView(context: Context?) : BaseCardView<CardViewRecommendationSettingsActionBinding>(context) {

    override fun getLayoutID(): Int = R.layout.card_view_recommendation_settings_action

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageDrawable(ResourceUtils.getDrawable(context, icon))
    }

    /**
     * Base selection handling runs first. The card then swaps its background colour and gives the
     * title and the icon the same alpha: 1.0 when selected, 0.72 otherwise. An unselected card
     * therefore shows its content at 72 percent opacity.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val bgColor: Int
        val contentMaxAlpha: Float
        if (selected) {
            bgColor = ContextCompat.getColor(context, R.color.fading_episode_bg_selected_color)
            contentMaxAlpha = 1.0f
        } else {
            bgColor = ContextCompat.getColor(context, R.color.recommendation_settings_action_bg_color)
            contentMaxAlpha = 0.72f
        }
        binding.root.setBackgroundColor(bgColor)
        binding.title.alpha = contentMaxAlpha
        binding.icon.alpha = contentMaxAlpha
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    /**
     * Clears content only; the background colour and alpha keep the last selection styling until
     * setSelected runs again.
     */
    override fun unbind() {
        binding.title.text = null
        binding.icon.setImageDrawable(null)
    }
}
