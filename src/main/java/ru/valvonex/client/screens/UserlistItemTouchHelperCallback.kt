/*
 * Drives swipe handling for list rows whose holders are SwipeableViewHolder. Only those rows get
 * movement flags. While a swipe is drawn, their foreground view shifts and their background view
 * is shown. A finished swipe is forwarded to the listener as an adapter position, while other
 * holders get no flags and are not drawn here.
 */
package ru.valvonex.client.screens

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.screens.adapter.SwipeableViewHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

open class UserlistItemTouchHelperCallback(val mListener: TouchHelperListener) : ItemTouchHelperExtension.Callback() {

    init {
        Assert.assertNotNull(mListener)
    }

    interface TouchHelperListener {
        fun onSwiped(position: Int)
    }

    public final override fun getMovementFlags(holder: RecyclerView.ViewHolder): Int {
        return if (holder is SwipeableViewHolder) {
            // swipe to the left only, no dragging
            1028
        } else {
            // Zero flags leave rows that are not swipeable inert to the touch helper.
            0
        }
    }

    public final override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val swipeableViewHolder = holder as? SwipeableViewHolder
        swipeableViewHolder?.foregroundView?.translationX = dX
        swipeableViewHolder?.backgroundView?.let { ViewUtils.setViewVisible(it, true) }
    }

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is passed on unchanged, so a holder that is no longer bound
        // reports RecyclerView.NO_POSITION (-1).
        mListener.onSwiped(viewHolder.bindingAdapterPosition)
    }

    final override fun getItemFrontView(holder: RecyclerView.ViewHolder): View {
        return (holder as? SwipeableViewHolder)?.foregroundView ?: super.getItemFrontView(holder)
    }

    final override fun getSwipeThreshold(holder: RecyclerView.ViewHolder): Float {
        val swipeableViewHolder = holder as? SwipeableViewHolder
        // The threshold is the share of the row that the background covers: a 200 px background
        // under an 800 px foreground gives 0.25.
        return swipeableViewHolder?.backgroundView!!.width.toFloat() / swipeableViewHolder?.foregroundView!!.width.toFloat()
    }
}
