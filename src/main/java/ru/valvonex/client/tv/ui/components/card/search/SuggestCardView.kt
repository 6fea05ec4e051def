/*
 * Shows a search suggestion card with a title, an optional description and an icon, and recolours
 * its background, text and icon tint when selection changes. It gives the base card WRAP_CONTENT
 * for both sizing values rather than a column count.
 */
package ru.valvonex.client.tv.ui.components.card.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewSearchSuggestBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@SuppressLint("ViewConstructor")
class SuggestCardView(context: Context?) : BaseCardView<CardViewSearchSuggestBinding>(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    override fun getLayoutID(): Int = R.layout.card_view_search_suggest

    /**
     * The description is hidden whenever the text is null or empty, since TextUtils.isEmpty treats
     * both alike, and shown otherwise.
     */
    fun setDescription(descriptionText: CharSequence?) {
        binding.description.text = descriptionText
        ViewUtils.setViewVisible(binding.description, !TextUtils.isEmpty(descriptionText))
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageDrawable(ResourceUtils.getDrawable(context, icon))
    }

    /**
     * A selected card uses the same colour resource as the preset card's selected background. It
     * also tints the icon with the text colour through SRC_IN, which keeps the icon's shape but
     * replaces its colours. An unselected card drops the tint, so the drawable's own colours
     * return.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val bg: Int
        val textColor: Int
        if (selected) {
            bg = ContextCompat.getColor(context, R.color.preset_set_background_resource)
            textColor = ContextCompat.getColor(context, R.color.suggest_text_color)
            binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.suggest_text_color), PorterDuff.Mode.SRC_IN)
        } else {
            bg = ContextCompat.getColor(context, R.color.suggest_bg)
            textColor = ContextCompat.getColor(context, R.color.fading_episode)
            binding.icon.clearColorFilter()
        }
        binding.root.setBackgroundColor(bg)
        binding.title.setTextColor(textColor)
        binding.description.setTextColor(textColor)
    }

    fun setTitle(titleText: CharSequence?) {
        binding.title.text = titleText
    }

    override fun unbind() {
        binding.title.text = null
        binding.description.text = null
        binding.icon.setImageDrawable(null)
    }
}
