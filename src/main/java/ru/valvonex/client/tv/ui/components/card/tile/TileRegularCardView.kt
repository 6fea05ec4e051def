/*
 * Shows a regular tile card in a grid, passing caption, icon name text and a bulb flag to the
 * UiKitTile in its binding.
 */
package ru.valvonex.client.tv.ui.components.card.tile

import android.annotation.SuppressLint
import android.content.Context

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemTileRegularBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitTile

@SuppressLint("ViewConstructor")
class TileRegularCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    isEvenGrid: Boolean
) : BaseCardView<UikitItemTileRegularBinding>(context, columnCount, ratio, isEvenGrid) {

    private val tile: UiKitTile
        get() = binding.tile

    override fun getLayoutID(): Int = R.layout.uikit_item_tile_regular

    fun setCaption(caption: String?) {
        tile.caption = caption
    }

    fun setHasBulb(hasBulb: Boolean) {
        tile.hasBulb = hasBulb
    }

    fun setIconName(iconName: String) {
        tile.iconNameText = iconName
    }

    /**
     * The reset also returns the bulb flag to false, not just the texts, so a reused tile shows no
     * bulb until setHasBulb(true) is called again.
     */
    override fun unbind() {
        tile.iconNameText = null
        tile.caption = null
        tile.hasBulb = false
    }
}
