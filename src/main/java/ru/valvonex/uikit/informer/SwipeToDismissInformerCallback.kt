/*
 * Lets informers be swiped away in either horizontal direction, with dragging turned off. A
 * finished swipe notifies the adapter's dismiss listener, runs the model's dismiss event and then
 * removes the model through the adapter. While a swipe is in progress it fades the view and marks
 * the model as not updatable until the view is at rest or fully off screen.
 */
package ru.valvonex.uikit.informer

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

import ru.valvonex.utils.CollectionUtils

class SwipeToDismissInformerCallback(
    private val mInformerAdapter: InformerAdapter,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {
    /**
     * A swipe past a tenth of the view's width counts as a dismissal.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.1f

    // Drag is off, so nothing is ever moved.
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // The position is -1 when the holder is no longer bound, and the bounds check covers a
        // list that shrank meanwhile.
        if (position >= 0 && mInformerAdapter.mItems.size > position) {
            val swipedModel = mInformerAdapter.mItems[position]
            // Both the listener and the dismiss event run before removal, while the model is still
            // in the list.
            mInformerAdapter.mOnDismissItemListener?.onDismissItem(swipedModel)
            swipedModel.dismissEvent?.run()
            mInformerAdapter.removeItem(swipedModel)
        }
    }

    override fun onChildDraw(canvas: Canvas,
                             recyclerView: RecyclerView,
                             viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float,
                             actionState: Int,
                             isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val hasAdapterPosition = viewHolder.adapterPosition >= 0
            if (hasAdapterPosition) {
                // Updates are allowed only at rest (dX 0) or when the offset equals the full list
                // width.
                val canUpdate = dX == 0f || abs(dX) == recyclerView.width.toFloat()
                CollectionUtils.get(viewHolder.getAdapterPosition(), mInformerAdapter.mItems)
                    ?.canNotUpdate = !canUpdate
                val informerView = (viewHolder as InformerViewHolder).view
                val informerViewWidth = informerView.width.toFloat()
                // With a view 400 wide and dX of 100 or −100, alpha becomes (400 − 100) / 400 =
                // 0.75, and min keeps it at most 1.
                informerView.alpha = min(1.0f,
                    (informerViewWidth - abs(dX)) / informerViewWidth)
            }
        }
        // The base class draws the horizontal translation itself.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
