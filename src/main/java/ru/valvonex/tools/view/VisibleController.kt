/*
 * Shows a fixed array of views by posting mShowRunnable on the main-thread handler after
 * mShowDelay. When asked, it hides them again by posting mHideRunnable after mHideDelay. Both
 * runnables clear mToShow and mToHide; while mToShow is set, further show calls return at once.
 */
package ru.valvonex.tools.view

import android.view.View

import java.util.ArrayList

import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Контроллер отображения View/View-s
 * с фиксированной задержкой перед скрытием после отображения
 */
@SuppressWarnings("MagicNumber")
class VisibleController private constructor(private val mViews: Array<View>,
                                            private val mShowDelay: Long) {

    /**
     * The public constructor uses a show delay of 0, so the show is posted at once.
     */
    constructor(views: Array<View>) : this(views, 0L)

    val mHandler = ThreadUtils.getMainThreadHandler()
    @Volatile
    private var mToShow = false
    @Volatile
    var mToHide = false
    var mHideDelay = 1800L

    val mHideRunnable: Runnable = Runnable{
        mToShow = false
        mToHide = false
        mHandler.removeCallbacks(mHideRunnable)
        mViews?.forEach { it.visibility = View.GONE }
    }

    val mShowRunnable: Runnable = Runnable {
        mToShow = false
        mToHide = false
        mViews?.forEach { it.visibility = View.VISIBLE }
    }

    /**
     * True only when no view is GONE. INVISIBLE counts as visible, and an empty array counts as
     * visible.
     */
    val isVisible: Boolean
        get() = mViews.any { view ->
            view.visibility == View.GONE
        }.not()

    fun show(autoHide: Boolean) {
        if (mToShow) return
        mToShow = true
        // Already visible views post nothing, and mToShow stays set until a runnable runs.
        if (isVisible) return
        mHandler.removeCallbacks(mHideRunnable)
        mHandler.removeCallbacks(mShowRunnable)
        mHandler.postDelayed(mShowRunnable, mShowDelay)

        if (autoHide) {
            mHandler.removeCallbacks(mHideRunnable)
            // The hide delay counts from this call, not from when the show runs.
            mHandler.postDelayed(mHideRunnable, mHideDelay)
        }
    }

    open class Builder {
        private val mViews = ArrayList<View>()
        private var mHideDelay = 1800L
        var mIsVisible = false

        fun build(): VisibleController {
            val arrayOfViews = mViews.toTypedArray()
            val controller = VisibleController(arrayOfViews)
            controller.mHideDelay = mHideDelay
            // With mIsVisible the views are made visible right away instead of through the
            // handler.
            if (mIsVisible) {
                for (view in arrayOfViews) {
                    ViewUtils.setViewVisible(view, true)
                }
            }
            return controller
        }
    }
}
