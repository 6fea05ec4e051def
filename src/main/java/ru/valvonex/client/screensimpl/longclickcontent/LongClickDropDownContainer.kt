/*
 * Wraps a drop-down popup in a rounded frame over a long-clicked poster. It adds the popup's view
 * as its child and passes measurement, key events and dismiss listeners through to it. As a
 * UiKitPopupView that returns itself as the view, it can stand in for the wrapped popup. Before
 * forwarding touches to the popup's view, it swallows some of them by raw screen position.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.util.Pair

import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitDropDownList
import ru.valvonex.uikit.UiKitPopupView

class LongClickDropDownContainer(
    context: Context,
    private val mPopupView: UiKitPopupView,
    private val mPosterX: Float,
    private val mPosterY: Float,
    private val mPosterWidth: Int,
    private val mPosterHeight: Int,
    private val mPosterBottom: Int,
) : RoundedFrameLayout(context), UiKitPopupView {

    init {
        addView(mPopupView.view)
    }

    override fun getView(): LongClickDropDownContainer = this

    /**
     * Key events go only to the popup's view, and that view's result is returned.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return mPopupView.view.dispatchKeyEvent(event)
    }

    override fun measureTotalWidthAndHeight(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> =
        mPopupView.measureTotalWidthAndHeight(widthMeasureSpec, heightMeasureSpec)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.rawX
        val eventY = event.rawY
        //поглощаем тач события не попадающие на список, чтобы они не закрывали открывающийся драпдаун
        return if (event.action == MotionEvent.ACTION_UP) {
            // An ACTION_UP left or right of this view, above mPosterBottom, or below mPosterBottom
            // plus this view's height is consumed, as if the list starts at the poster's bottom
            // edge.
            if (eventX < view.left.toFloat() || eventX > view.right.toFloat() || eventY < mPosterBottom.toFloat() || eventY > mPosterBottom.toFloat() + view.height.toFloat()) {
                return true
            }
            mPopupView.view.onTouchEvent(event)
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            //касания по постеру поглощаем
            if (eventX > mPosterX && eventX < mPosterX + mPosterWidth && eventY > mPosterY && eventY < mPosterY + mPosterHeight) {
                // The poster bounds are open. With mPosterX 100 and width 200, a touch at x 150 is
                // consumed, while one at 100 or 300 is forwarded.
                return true
            }
            mPopupView.view.onTouchEvent(event)
        } else {
            // All other actions, such as moves or cancels, are forwarded with no position check.
            mPopupView.view.onTouchEvent(event)
        }
    }

    override fun setOnDismissListener(onDismissListener: UiKitDropDownList.OnDismissListener) {
        mPopupView.setOnDismissListener(onDismissListener)
    }
}
