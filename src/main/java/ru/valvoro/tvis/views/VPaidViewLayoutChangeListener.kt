/*
 * Forwards a view's layout-change callback to one of several target types chosen by classId, so a
 * single listener class serves a VPaidView, a carousel manager, a banner controls container, a
 * seek bar and a second VPaidView type. Each branch casts target, so classId must match the
 * target's type or a ClassCastException is thrown; any classId other than 0 to 3 goes to the
 * second VPaidView.
 */
package ru.valvoro.tvis.views

import android.view.View
import com.appsflyer.`AFLogger$$ExternalSyntheticLambda0`
import com.google.android.material.carousel.CarouselLayoutManager
import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer
import ru.valvonex.uikit.seekbar.UiKitSeekBar

class VPaidViewLayoutChangeListener<R>(
    private val target: R,
    private val classId: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left0: Int,
        top0: Int,
        right0: Int,
        bottom0: Int,
        left1: Int,
        top1: Int,
        right1: Int,
        bottom1: Int
    ) {
        // Parameters ending in 0 carry the new bounds and those ending in 1 the old ones; branches
        // 0, 2 and the fallback pass them on as current and old values.
        when (classId) {
            0 -> {
                val target = target as VPaidView
                target.onLayoutChange(
                    view = v,
                    left = left0,
                    top = top0,
                    right = right0,
                    bottom = bottom0,
                    oldLeft = left1,
                    oldTop = top1,
                    oldRight = right1,
                    oldBottom = bottom1,
                )
            }
            1 -> {
                val manager = target as CarouselLayoutManager
                // Only react when the bounds actually changed
                if (left0 != left1 || top0 != top1 || right0 != right1 || bottom0 != bottom1) {
                    // Posts a task built from the manager and the value 14 to the view's queue, so
                    // it runs after the current layout pass rather than inside it.
                    v.post(`AFLogger$$ExternalSyntheticLambda0`(manager, 14))
                }
            }
            2 -> {
                val container = target as MultiBannerControlsContainer
                container.onLayoutChange(
                    view = v,
                    left = left0,
                    top = top0,
                    right = right0,
                    bottom = bottom0,
                    oldLeft = left1,
                    oldTop = top1,
                    oldRight = right1,
                    oldBottom = bottom1,
                )
            }
            // Runs on every layout change, even one with unchanged bounds, refreshing the point
            // before the label.
            3 -> {
                val seekBar = target as UiKitSeekBar
                seekBar.updateSeekBarPoint()
                seekBar.updateContentLabel()
            }
            else -> {
                val vpaidView = target as ru.valvoro.ctc_android_adsdk.view.VPaidView
                vpaidView.onLayoutChange(
                    view = v,
                    left = left0,
                    top = top0,
                    right = right0,
                    bottom = bottom0,
                    oldLeft = left1,
                    oldTop = top1,
                    oldRight = right1,
                    oldBottom = bottom1
                )
            }
        }
    }
}
