/*
 * Shows a compact tile card in a grid, passing caption and icon name text to the UiKitTile in its
 * binding.
 */
package ru.valvonex.client.tv.ui.components.card.tile

import android.annotation.SuppressLint
import android.content.Context

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemTileCompactBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitTile

@SuppressLint("ViewConstructor")
class TileCompactCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    isEvenGrid: Boolean
) : BaseCardView<UikitItemTileCompactBinding>(context, columnCount, ratio, isEvenGrid) {

    private val tile: UiKitTile
        get() = binding.tile

    override fun getLayoutID(): Int = R.layout.uikit_item_tile_compact

    fun setCaption(caption: String?) {
        tile.caption = caption
    }

    /**
     * The name must be non-null here; unbind is the only place that sets this property to null,
     * when the card is emptied for reuse.
     */
    fun setIconName(iconName: String) {
        tile.iconNameText = iconName
    }

    override fun unbind() {
        tile.iconNameText = null
        tile.caption = null
    }
}
