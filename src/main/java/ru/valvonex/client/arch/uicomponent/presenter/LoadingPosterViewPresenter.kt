/*
 * Creates poster-shaped loading placeholders whose kind depends on the style resource. If the
 * style defines attribute 0 of UiKitBlankSlimPosterBlock, a slim block is created; otherwise a
 * broad block is. The width comes from GridHelper, with grid type 2 for even layouts and 1
 * otherwise. On bind, a LoadingModel only updates the blink flag of either kind of block.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.R
import ru.valvonex.uikit.poster.UiKitBlankBroadPosterBlock
import ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock

class LoadingPosterViewPresenter @JvmOverloads constructor(
    private val columnCount: Int,
    private val isEven: Boolean,
    private val styleRes: Int,
    private val hasBlinkAnimation: Boolean = false,
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val context = parent!!.context
        // The style is read once per created view, and the typed array is recycled right after
        // attribute 0 is checked.
        val isSlim = context.obtainStyledAttributes(
            styleRes,
            R.styleable.UiKitBlankSlimPosterBlock,
        ).run {
            val result = hasValue(0)
            recycle()
            result
        }
        val view: View = if (isSlim) {
            UiKitBlankSlimPosterBlock(context, null, 0, styleRes).apply {
                stubHasBlinkAnimation = hasBlinkAnimation
            }
        } else {
            UiKitBlankBroadPosterBlock(context, null, 0, styleRes).apply {
                stubHasBlinkAnimation = hasBlinkAnimation
            }
        }
        view.layoutParams =  ViewGroup.LayoutParams(GridHelper.getItemWidth(
            context,
            if (isEven) 2 else 1,
            columnCount
        ), ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        // Other item types leave the placeholder as it was created.
        if (item is LoadingModel) {
            val view = vh!!.view
            if (view is UiKitBlankSlimPosterBlock) {
                view.stubHasBlinkAnimation = item.isBlinking
            } else if (view is UiKitBlankBroadPosterBlock) {
                view.stubHasBlinkAnimation = item.isBlinking
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
