/*
 * Turns the vertical scroll of a RecyclerView into a progress from 0 to 1 across mAppBarHeight,
 * then shrinks and fades each child of mTargetView by that progress. Scroll callbacks go through
 * update, which does nothing until mAppBarHeight is set and touches the children only when the
 * progress changes.
 */
package ru.valvonex.client.screensimpl.main

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.ext.ViewExtensions

/**
 * Контроллер позволяет изменять прозрачность хидера пейджера главного экрана в зависимости от скролла
 * контента в нижней области
 */
class MainScreenHeaderController : RecyclerView.OnScrollListener() {
    /**
     * Высота видимой части хидера
     */
    @JvmField
    var mAppBarHeight = 0

    /**
     * Последняя позиция скрола
     */
    @JvmField
    var mLastScrollPosition = 0f

    /**
     * Таргет для трансформации - корневая вью аутбара
     */
    @JvmField
    var mTargetView: FrameLayout? = null
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        update(recyclerView)
    }

    fun update(recyclerView: RecyclerView) {
        val recyclerViewScrollOffset = recyclerView.computeVerticalScrollOffset()
        // Top padding counts as scrolled distance, so with padding 16 and offset 0 the value is
        // 16, not 0.
        val scrolled = recyclerViewScrollOffset + recyclerView.paddingTop
        // Guards the division below; while the height is 0, mLastScrollPosition is left unchanged.
        if (mAppBarHeight == 0) return
        var scrollProgress: Float
        scrollProgress = when {
            scrolled == 0 -> 0f
            // Example: height 200 and scrolled 50 give 0.25.
            scrolled < mAppBarHeight -> scrolled.toFloat() / mAppBarHeight
            else -> 1f
        }
        if (mLastScrollPosition != scrollProgress) {
            when {
                scrollProgress <= 0f -> {
                    applyProgressToChilds(0f)
                }
                scrollProgress >= 1 -> {
                    applyProgressToChilds(1f)
                }
                scrollProgress <= 1 -> {
                    applyProgressToChilds(scrollProgress)
                }
            }
        }
        mLastScrollPosition = scrollProgress
    }

    fun applyProgressToChilds(scroll: Float) {
        mTargetView?.let {
            ViewExtensions.forEachChild(it) { view: View ->
                val scaleItemViewProgress: Float = 1 - scroll
                view.scaleX = scaleItemViewProgress
                view.scaleY = scaleItemViewProgress
                view.alpha = scaleItemViewProgress
            }
        }
    }

    companion object
}
