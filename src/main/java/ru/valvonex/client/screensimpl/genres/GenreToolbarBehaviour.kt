/*
 * Switches a UiKitToolbar between DEFAULT and COMPACT as the AppBarLayout it depends on scrolls.
 * On the first dependent change it measures a threshold: the distance between the bottom of the
 * header view tagged "title-header" and the toolbar's bottom, in global coordinates. Later changes
 * compare the app bar's absolute y offset with that threshold, or with its full scroll range.
 */
package ru.valvonex.client.screensimpl.genres

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import ru.valvonex.uikit.toolbar.UiKitToolbar

class GenreToolbarBehaviour(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<UiKitToolbar>(context, attrs) {
    private val mToolbarRect = Rect()
    private val mHeaderRect = Rect()
    private var mHeaderView: View? = null
    /**
     * -1 means the threshold is not measured yet. Constants.ERROR has the same value, so a
     * negative measurement leaves the threshold unmeasured and the next change measures again.
     */
    private var mStateThreshold = -1

    override fun layoutDependsOn(parent: CoordinatorLayout, child: UiKitToolbar, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: UiKitToolbar, dependency: View): Boolean {
        var changed = false
        if (mStateThreshold == -1) {
            // Threshold not known yet: measure the header's offset below the toolbar
            if (mHeaderView == null) {
                // The header is looked up once and cached; if no view carries the tag, the field
                // stays null and the lookup repeats on the next measurement.
                mHeaderView = dependency.findViewWithTag(Constants.TITLE_HEADER_TAG)
            }
            val toolbarRect = mToolbarRect
            child.getGlobalVisibleRect(toolbarRect)
            mHeaderView?.getGlobalVisibleRect(mHeaderRect)
            // Example: header bottom at 600 and toolbar bottom at 200 give diff 400, which becomes
            // the threshold, and the toolbar starts in DEFAULT.
            val diff = mHeaderRect.bottom - toolbarRect.bottom
            if (diff < 0) {
                mStateThreshold = Constants.ERROR
                child.setCurrentState(UiKitToolbar.State.COMPACT)
            } else {
                mStateThreshold = diff
                child.setCurrentState(UiKitToolbar.State.DEFAULT)
            }
        } else {
            // Only the scroll branch reports a change; the measuring pass returns false.
            changed = true
            val offset = abs(dependency.y)
            // With threshold 400, a y of -450 gives offset 450 and COMPACT, while a y of -100
            // stays DEFAULT. The second test also compacts a fully collapsed bar whose scroll
            // range is shorter than the threshold. The cast holds because layoutDependsOn accepts
            // only AppBarLayout.
            if (offset >= mStateThreshold || offset == (dependency as AppBarLayout).totalScrollRange.toFloat()) {
                child.setCurrentState(UiKitToolbar.State.COMPACT)
            } else {
                child.setCurrentState(UiKitToolbar.State.DEFAULT)
            }
        }
        return changed
    }

    private object Constants {
        const val ERROR = -1
        const val TITLE_HEADER_TAG = "title-header"
    }
}
