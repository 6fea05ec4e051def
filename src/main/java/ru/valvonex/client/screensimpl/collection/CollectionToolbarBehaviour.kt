/*
 * Switches a UiKitToolbar between DEFAULT and COMPACT as the AppBarLayout it depends on scrolls.
 * The first dependent change measures the gap between the header's bottom and the toolbar's bottom
 * in screen coordinates. Later changes compare the app bar's scrolled distance to that gap. While
 * the branding view is visible, the gap is measured again on every change and the toolbar's
 * background alpha follows the scroll.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.R

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ViewUtils
import kotlin.math.abs

class CollectionToolbarBehaviour(
    context: Context?,
    attrs: AttributeSet?,
) : CoordinatorLayout.Behavior<UiKitToolbar>(context, attrs) {

    var mBrandingView: View? = null
    var mHeaderView: View? = null
    /**
     * A value of -1 means no usable threshold. It is also stored when the header sits above the
     * toolbar, so the next change measures again instead of comparing.
     */
    var mStateThreshold = -1

    /**
     * These rects are reused by every measurement, so no new Rect is made per scroll frame.
     */
    val mToolbarRect = Rect()
    val mHeaderRect = Rect()

    fun initThresholds(
        child: UiKitToolbar,
        dependency: View,
    ) {
        if (mBrandingView == null) {
            mBrandingView = dependency.findViewById(R.id.branding_collection_view)
        }
        if (mHeaderView == null) {
            mHeaderView = dependency.findViewWithTag(TAG_COLLAPSING_TITLE)
        }
        val toolbarRect = mToolbarRect
        child.getGlobalVisibleRect(toolbarRect)
        val headerView = mHeaderView
        val headerRect = mHeaderRect
        // If no header was found, headerRect keeps its old bounds, which are all zero on the first
        // call. The margin is then negative, so the toolbar goes COMPACT.
        if (headerView != null) {
            headerView.getGlobalVisibleRect(headerRect)
        }
        // For example, a header bottom of 400 and a toolbar bottom of 150 give a threshold of 250
        // and the DEFAULT state.
        val margin = headerRect.bottom - toolbarRect.bottom
        if (margin < 0) {
            mStateThreshold = -1
            child.currentState = UiKitToolbar.State.COMPACT
        } else {
            mStateThreshold = margin
            child.currentState = UiKitToolbar.State.DEFAULT
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: UiKitToolbar,
        dependency: View,
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: UiKitToolbar,
        dependency: View,
    ): Boolean {
        var shouldResetBackground = false
        // The first call only measures and returns false, so it reports no change to the child.
        if (mStateThreshold == -1) {
            initThresholds(child, dependency)
            return false
        } else {
            if (ViewUtils.isVisible(mBrandingView)) {
                shouldResetBackground = true
                initThresholds(child, dependency)
            }
            // dependency.y is zero or negative while the app bar scrolls up, so abs gives the
            // scrolled distance.
            val currentThreshold = abs(dependency.y)
            val difference = currentThreshold.toInt() - mStateThreshold
            val headerMatched =
                currentThreshold >= mStateThreshold || currentThreshold == (dependency as AppBarLayout).totalScrollRange.toFloat()
            if (headerMatched) {
                child.currentState = UiKitToolbar.State.COMPACT
            } else {
                child.currentState = UiKitToolbar.State.DEFAULT
            }
            if (shouldResetBackground) {
                // Alpha grows as the header scrolls past the threshold
                child.setBackgroundAlpha(255 * (child.height + difference) / child.height)
            }
        }
        return true
    }

    companion object {
        const val TAG_COLLAPSING_TITLE = "title-header"
    }
}
