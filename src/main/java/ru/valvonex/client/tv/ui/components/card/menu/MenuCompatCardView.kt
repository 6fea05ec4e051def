/*
 * Menu entry shown as a card. Each setter writes to the tile view in the binding, and unbind
 * clears the bulb, icon and caption so a reused card starts blank.
 */
package ru.valvonex.client.tv.ui.components.card.menu

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.arch.databinding.CardViewMenuCompactBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.card.BaseCustomCardView

/**
 * Отображение меню в виде карточки
 */
@SuppressLint("ViewConstructor")
class MenuCompatCardView(context: Context, columnCount: Int) :
    BaseCustomCardView<CardViewMenuCompactBinding>(context, columnCount, 0f) {

    override fun getLayoutID(): Int = R.layout.card_view_menu_compact

    override fun unbind() {
        binding.tile.hasBulb = false
        binding.tile.icon = 0
        binding.tile.caption = null
    }

    fun setCaption(caption: String?) {
        binding.tile.caption = caption
    }

    fun setHasBulb(hasBulb: Boolean) {
        binding.tile.hasBulb = hasBulb
    }

    /**
     * A null icon is stored as 0, the same value unbind uses for no icon.
     */
    fun setIcon(icon: Int?) {
        binding.tile.icon = icon ?: 0
    }

    /**
     * unbind leaves the checked state as it is, so it carries over to the next bind until
     * setChecked is called again.
     */
    fun setChecked(isChecked: Boolean) {
        binding.tile.setChecked(isChecked)
    }
}
