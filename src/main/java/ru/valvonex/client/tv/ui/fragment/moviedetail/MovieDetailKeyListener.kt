/*
 * Handles the back key while the trailer video has focus: on key down it leaves fullscreen and
 * consumes the event. Both branches do the same thing and differ only in the fragment type, chosen
 * by the id. Any other key, a key up, or back without video focus returns false, so the event
 * continues normally.
 */
package ru.valvonex.client.tv.ui.fragment.moviedetail

import android.view.KeyEvent
import android.view.View

import androidx.leanback.app.DetailsSupportFragment

import ru.valvonex.client.tv.ui.fragment.fadingseries.FadingSeriesDetailFragment

class MovieDetailKeyListener(fragment: DetailsSupportFragment, id: Int) : View.OnKeyListener {
    private val fragment: DetailsSupportFragment
    private val classId: Int
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (classId) {
            0 -> {
                val fragment = fragment as MovieDetailFragment
                if (fragment.mVideoLayout.aspectRatioLayout.hasFocus() && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    fragment.onFullscreenLeave()
                    return true
                }
            }
            else -> {
                val fragment = fragment as FadingSeriesDetailFragment
                if (fragment.mVideoLayout.aspectRatioLayout.hasFocus() && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    fragment.onFullscreenLeave()
                    return true
                }
            }
        }
        return false
    }

    init {
        this.fragment = fragment
        classId = id
    }
}
