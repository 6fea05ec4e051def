/*
 * Touch listener that lets the parent view take over list gestures at the list's scroll edges or
 * when a drag is mostly vertical, and otherwise keeps them in the list. It only watches events and
 * never consumes them. It stores the down position for the later move checks.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Решает, может ли родитель перехватывать тачи списка, пока список прокручивается в обе стороны
 */
class ContentCardAllEpisodesOnItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {

    private val mTouchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var mInitialX = 0f
    private var mInitialY = 0f

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // At the top or bottom edge the parent may always intercept, so the down and move checks
        // below are skipped.
        if (!recyclerView.canScrollVertically(-1) || !recyclerView.canScrollVertically(1)) {
            recyclerView.parent.requestDisallowInterceptTouchEvent(false)
        } else when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // записываем стартовые координаты
                mInitialX = e.x
                mInitialY = e.y
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dX = abs(e.x - mInitialX)
                // The vertical distance is halved. With a raw dx of 10 and dy of 30, dY is 15, so
                // once past the slop the parent may intercept because 15 > 10.
                val dY = abs(e.y - mInitialY) / 2

                if (dX > mTouchSlop || dY > mTouchSlop) {
                    // интерсептим только вертикальное перемещение
                    val needParentIntercept = dY > dX
                    recyclerView.parent.requestDisallowInterceptTouchEvent(!needParentIntercept)
                }
            }
        }
        // Returning false never claims the gesture for the list itself.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
