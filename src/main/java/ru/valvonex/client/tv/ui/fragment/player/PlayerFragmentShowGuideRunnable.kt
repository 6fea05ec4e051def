/*
 * Opens a guide overlay that points at a control. It cancels the pending controls auto-hide,
 * records the show time and sets the title and image. It then places a bitmap snapshot of the
 * control at the control's own window coordinates and fades the guide root in over 250 ms.
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.view.View
import android.view.ViewGroup

import ru.valvonex.utils.BitmapUtils
import ru.valvonex.utils.ViewUtils

internal class PlayerFragmentShowGuideRunnable(private val mPlayerFragment: PlayerFragment,
                                               private val mText: Int,
                                               private val mSpriteResId: Int,
                                               private val mControlView: View) : Runnable {

    override fun run() {
        mPlayerFragment.removeHideControlsDelay()
        mPlayerFragment.mGuideShowTime = System.currentTimeMillis()
        mPlayerFragment.mGuideTitle!!.setText(mText)
        mPlayerFragment.mGuideImage!!.setImageResource(mSpriteResId)
        // getLocationInWindow fills [x, y]; a control at 120,640 gives leftMargin 120 and
        // topMargin 640, so the snapshot lies over the real control.
        val location = IntArray(2)
        mControlView.getLocationInWindow(location)
        val params = mPlayerFragment.mGuideScreenshot!!.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = location[0]
        params.topMargin = location[1]
        mPlayerFragment.mGuideScreenshot!!.setImageBitmap(BitmapUtils.getBitmapFromView(mControlView))
        ViewUtils.fadeIn(mPlayerFragment.mGuideRoot, 250)
    }
}
