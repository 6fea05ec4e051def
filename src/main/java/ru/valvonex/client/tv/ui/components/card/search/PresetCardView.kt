/*
 * Shows a search preset card with a title, and fills its background from a colour resource only
 * while the card is selected.
 */
package ru.valvonex.client.tv.ui.components.card.search

import android.content.Context

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.CardViewSearchPresetBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView

class PresetCardView(context: Context?) : BaseCardView<CardViewSearchPresetBinding>(context) {

    override fun getLayoutID(): Int = R.layout.card_view_search_preset

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.root.setBackgroundResource(R.color.preset_set_background_resource)
        } else {
            // Setting no background at all, rather than another colour, leaves an unselected card
            // transparent over whatever lies behind it.
            binding.root.background = null
        }
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    override fun unbind() {
        binding.title.text = null
    }
}
