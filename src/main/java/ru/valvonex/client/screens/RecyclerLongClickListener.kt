/*
 * Reports long presses on recycler items, with the pressed item's screen position, size and
 * horizontal padding. onInterceptTouchEvent handles each event in two steps. On ACTION_DOWN it
 * first writes the screen location of the child under the finger into mLocation. It then hands
 * every event to the gesture detector. When the detector sees a long press, it finds the child
 * under the press again and calls the listener with that position and mLocation. The down is
 * recorded before the detector runs, so the location belongs to the gesture being pressed.
 */
package ru.valvonex.client.screens

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.models.ViewProperties

class RecyclerLongClickListener(
    recyclerView: RecyclerView,
    onLongClickListener: LongClickListener
) :
    RecyclerView.SimpleOnItemTouchListener() {
    interface LongClickListener {
        fun onLongClick(position: Int, properties: ViewProperties)
        fun onContextClick(position: Int, properties: ViewProperties)
    }

    val mOnLongClickListener: LongClickListener

    val mGestureDetector: GestureDetector
    val mRecyclerView: RecyclerView
    /**
     * Screen x and y of the item under the latest ACTION_DOWN. One array is reused for every
     * gesture.
     */
    val mLocation = IntArray(2)

    init {
        mOnLongClickListener = onLongClickListener
        mRecyclerView = recyclerView
        mGestureDetector = object : GestureDetector(
            recyclerView.getContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(event: MotionEvent) {
                    val view = mRecyclerView.findChildViewUnder(event.x, event.y)
                    if (view != null) {
                        // This is RecyclerView.NO_POSITION (-1) when the view has no adapter
                        // position, and it is passed on as is.
                        val itemPos = mRecyclerView.getChildAdapterPosition(view)
                        mOnLongClickListener.onLongClick(
                            itemPos,
                            ViewProperties(
                                mLocation, view.width, view.height, view.paddingLeft,
                                view.paddingRight
                            )
                        )
                    }
                }
            }) {
        }
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = recyclerView.findChildViewUnder(event.x, event.y)
            if (view != null) {
                view.getLocationOnScreen(mLocation)
            }
        }
        // The detector's result decides the intercept: true makes the recycler send the rest of
        // the gesture to this listener instead of to its children.
        return mGestureDetector.onTouchEvent(event)
    }
}
