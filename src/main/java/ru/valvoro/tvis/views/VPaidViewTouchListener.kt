/*
 * Routes a view's touch events to one of several targets chosen by classId and returns whether the
 * event was consumed. Branch 0 and the fallback forward to two VPaidView types, branch 1 closes a
 * popup, branches 2 and 3 hit-test screen regions, and branch 4 maps horizontal position onto a
 * ten-star rating. Each branch casts target, so classId must match the target's type or a
 * ClassCastException is thrown.
 */
package ru.valvoro.tvis.views

import android.view.MotionEvent
import android.view.View
import com.yandex.div.core.util.SafePopupWindow
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreen
import ru.valvonex.client.screensimpl.longclickcontent.LongClickContentScreen
import ru.valvonex.client.screensimpl.screenratecontentpopup.RateContentPopupScreen
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.StarTouchEvent

class VPaidViewTouchListener<R>(
    private val target: R,
    private val classId: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (classId) {
            0 -> {
                val target = target as VPaidView
                target.onTouch(view = v, event = event)
            }
            1 -> {
                val popup = target as SafePopupWindow
                // Only ACTION_OUTSIDE dismisses the popup and is consumed; every other action
                // returns false so the event passes on.
                if (MotionEvent.ACTION_OUTSIDE == event.action) {
                    popup.dismiss()
                    true
                } else {
                    false
                }
            }
            2 -> {
                val screen = target as BroadcastPlayerScreen
                val touchableRegionEmpty = screen.mTouchableArea.isEmpty
                val x = event.x.toInt()
                val y = event.y.toInt()
                val outOfRegion = !screen.mTouchableArea.contains(x, y)
                // Consumes the touch only when a touchable area is set and the point, truncated to
                // whole pixels, lies outside it; an empty area lets every touch through.
                !touchableRegionEmpty && outOfRegion
            }
            3 -> {
                // Only DOWN and UP are tested, using raw screen coordinates, and other actions
                // return false. Bounds are strict, so a point exactly on a block's edge counts as
                // outside, and mPosterBlockView must be non-null or the !! throws.
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val y = event.rawY
                    val screen = target as LongClickContentScreen
                    val onPosterBlock = x > screen.mPosterBlockView!!.x && x < screen.mPosterBlockView!!.x + screen.mPosterBlockView!!.width && y > screen.mPosterBlockView!!.y && y < screen.mPosterBlockView!!.y + screen.mPosterBlockView!!.height
                    val onRateBlock = x > screen.mLayoutBinding.rateBlock.mRoot.x && x < screen.mLayoutBinding.rateBlock.mRoot.x + screen.mLayoutBinding.rateBlock.mRoot.width && y > screen.mLayoutBinding.rateBlock.mRoot.y && y < screen.mLayoutBinding.rateBlock.mRoot.y + screen.mLayoutBinding.rateBlock.mRoot.height
                    onPosterBlock || onRateBlock
                } else false
            }
            4 -> {
                val screen = target as RateContentPopupScreen
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    val binding = screen.mLayoutBinding

                    val star1X = binding.star1.x
                    val star2X = binding.star2.x
                    val star3X = binding.star3.x
                    val star4X = binding.star4.x
                    val star5X = binding.star5.x
                    val star6X = binding.star6.x
                    val star7X = binding.star7.x
                    val star8X = binding.star8.x
                    val star9X = binding.star9.x
                    // The tenth star's left edge is shifted by its left padding minus the ninth
                    // star's right padding; for example x 900, paddingLeft 8 and paddingRight 4
                    // give 904.
                    val star10X = binding.star10.x +
                        (binding.star10.paddingLeft -
                        binding.star9.paddingRight)
                    val starEndX = star10X + binding.star10.width

                    val eventX = event.x
                    // Each zone runs from one star's x up to, not including, the next, so eventX
                    // between star3X and star4X fires StarTouchEvent(3); points left of star1X or
                    // at starEndX and beyond fire nothing.
                    if (eventX >= star1X && eventX < star2X) {
                        screen.fireEvent(StarTouchEvent(1))
                    } else if (eventX >= star2X && eventX < star3X) {
                        screen.fireEvent(StarTouchEvent(2))
                    } else if (eventX >= star3X && eventX < star4X) {
                        screen.fireEvent(StarTouchEvent(3))
                    } else if (eventX >= star4X && eventX < star5X) {
                        screen.fireEvent(StarTouchEvent(4))
                    } else if (eventX >= star5X && eventX < star6X) {
                        screen.fireEvent(StarTouchEvent(5))
                    } else if (eventX >= star6X && eventX < star7X) {
                        screen.fireEvent(StarTouchEvent(6))
                    } else if (eventX >= star7X && eventX < star8X) {
                        screen.fireEvent(StarTouchEvent(7))
                    } else if (eventX >= star8X && eventX < star9X) {
                        screen.fireEvent(StarTouchEvent(8))
                    } else if (eventX >= star9X && eventX < star10X) {
                        screen.fireEvent(StarTouchEvent(9))
                    } else if (eventX >= star10X && eventX < starEndX) {
                        screen.fireEvent(StarTouchEvent(10))
                    }
                }
                // Returns true for every action, UP included, so this branch always consumes the
                // touch.
                true
            }
            else -> {
                // Any classId other than 0 to 4 forwards to the second VPaidView type, whose
                // result is returned.
                val vpaidView = target as ru.valvoro.ctc_android_adsdk.view.VPaidView
                vpaidView.onTouch(view = v, event = event)
            }
        }
    }
}
