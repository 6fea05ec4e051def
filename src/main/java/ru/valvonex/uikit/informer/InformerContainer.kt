/*
 * Passes touches to normal RecyclerView handling only when they land on a child view. A touch on
 * empty space is reported as unhandled, so it is not consumed by the list.
 */
package ru.valvonex.uikit.informer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmOverloads

class InformerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchedView = findChildViewUnder(event.x, event.y)
        return if (touchedView == null) {
            false
        } else super.onTouchEvent(event)
    }
}
