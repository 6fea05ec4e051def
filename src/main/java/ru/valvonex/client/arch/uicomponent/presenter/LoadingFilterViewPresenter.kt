/*
 * Shows blank filter tiles as placeholders while content loads. Tiles are sized from the column
 * count and parity when they are created. On bind, only their blink animation is switched,
 * following LoadingModel.isBlinking; other item types leave the tile unchanged.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.poster.UiKitBlankFilterTile

class LoadingFilterViewPresenter(private val columnCount: Int,
                                 private val isEven: Boolean) : Presenter() {
    /**
     * Always true here, so a new tile blinks until a LoadingModel binds its own flag.
     */
    private var hasBlinkAnimation = true

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val context = parent?.getContext()
        // Requires a non-null parent; a null parent makes this throw.
        val view = UiKitBlankFilterTile(context!!)
        view.stubHasBlinkAnimation = hasBlinkAnimation
        // isEven selects grid type 2, otherwise 1. GridHelper.getItemWidth gets this value
        // together with columnCount.
        val gridType = if (isEven) 2 else 1
        view.layoutParams = ViewGroup.LayoutParams(
            GridHelper.getItemWidth(
                context,
                gridType,
                columnCount
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        if (item is LoadingModel) {
            val filterTile = vh!!.view
            if (filterTile is UiKitBlankFilterTile) {
                filterTile.stubHasBlinkAnimation = item.isBlinking
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
