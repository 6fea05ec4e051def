/*
 * Leanback presenter that creates blank upright poster placeholders sized from the grid type and
 * column count, with the height wrapping the content. Binding only updates the blink animation
 * from a LoadingModel.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ru.valvonex.client.arch.model.LoadingModel
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.poster.UiKitBlankPosterUprightBlock

internal class LoadingPosterUprightBlockPresenter(
    private val columnCount: Int,
    private val gridType: Int,
    private val hasBlinkAnimation: Boolean,
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return UiKitBlankPosterUprightBlock(context).apply {
            stubHasBlinkAnimation = hasBlinkAnimation
            type = DsBlankPosterUprightBlock.Type.HorizontalPoster
            layoutParams = GridHelper.getItemWidth(context, gridType, columnCount).let {
                ViewGroup.LayoutParams(it, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }.let(::ViewHolder)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items that are not a LoadingModel leave the view as created, keeping hasBlinkAnimation
        // from the constructor.
        val model = (item as? LoadingModel) ?: return
        val view = viewHolder.view

        if (view is UiKitBlankPosterUprightBlock) {
            view.stubHasBlinkAnimation = model.isBlinking
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        /*do nothing*/
    }
}
