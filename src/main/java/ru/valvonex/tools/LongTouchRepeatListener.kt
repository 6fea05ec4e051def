/*
 * On ACTION_DOWN, a touch listener posts a runnable to a handler on the given looper after the
 * initial delay. While the touched flag stays set, the runnable calls the callback and re-posts
 * itself every repeat delay. Up or cancel clears the flag and removes all pending posts.
 */
package ru.valvonex.tools

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Повторяет вызов колбэка, пока элемент удерживается нажатым.
 */
public class LongTouchRepeatListener(
    private val mInitialDelayMs: Long,
    private val mRepeatDelayMs: Long,
    callBackLooper: Looper,
    private val mLongTouchCallback: () -> Unit
) : View.OnTouchListener {

    @Volatile
    private var mIsTouched = false
    private val mHandler = Handler(callBackLooper)
    private val mRepeatedCall: Runnable = object : Runnable {
        override fun run() {
            // The flag check stops a run that executes after release from calling the callback or
            // re-posting.
            if (mIsTouched) {
                mLongTouchCallback()
                mHandler.postDelayed(this, mRepeatDelayMs)
            }
        }
    }

    /**
     * Всегда возвращает false, касание дальше обрабатывает сама view
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsTouched = true
                // A second ACTION_DOWN without an up in between queues another copy, and both
                // copies then repeat until the next up or cancel.
                mHandler.postDelayed(mRepeatedCall, mInitialDelayMs)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsTouched = false
                mHandler.removeCallbacks(mRepeatedCall)
            }
        }
        return false
    }
}
