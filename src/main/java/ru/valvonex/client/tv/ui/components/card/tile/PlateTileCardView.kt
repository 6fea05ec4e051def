/*
 * Shows a plate tile card in a grid, passing caption, status and title straight to the
 * UiKitPlateTile held in its binding.
 */
package ru.valvonex.client.tv.ui.components.card.tile

import android.annotation.SuppressLint
import android.content.Context

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemPlateTileBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitPlateTile

/**
 * The column count and the even-grid flag go to the base card with a fixed ratio of 0.0f.
 */
@SuppressLint("ViewConstructor")
class PlateTileCardView(
    context: Context?,
    columnCount: Int,
    isEvenGrid: Boolean
) : BaseCardView<UikitItemPlateTileBinding>(context, columnCount, 0.0f, isEvenGrid) {

    private val plateTile: UiKitPlateTile
        get() = binding.plateTile

    override fun getLayoutID(): Int = R.layout.uikit_item_plate_tile

    fun setCaption(caption: CharSequence?) {
        plateTile.caption = caption
    }

    fun setStatus(status: String?) {
        plateTile.status = status
    }

    fun setTitle(title: String?) {
        plateTile.title = title
    }

    /**
     * All three fields are reset to null, so a reused card starts empty.
     */
    override fun unbind() {
        plateTile.title = null
        plateTile.status = null
        plateTile.caption = null
    }
}
