/*
 * Handles system UI visibility changes for one of two targets chosen by an integer tag. Each
 * branch casts target, so it must be an instance of the class matching type, or the cast throws
 * ClassCastException.
 */
package ru.valvonex.tools.view.systemui

import android.view.View
import ru.valvonex.client.screensimpl.broadcast.BroadcastPlayerScreen

// Shared listener: type 0 serves SystemUiHider, any other type serves BroadcastPlayerScreen
class SystemUiVisibilityListener(private val target: Any, private val type: Int) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        when (type) {
            0 -> {
                // Same rule as the hider's own listener: re-hide only while its flags are the
                // immersive set.
                val hider = (target as SystemUiHider)
                if (hider.mCurrentUiFlags == SystemUiHider.IMMERSIVE_FLAGS) {
                    hider.hide()
                }
            }
            else -> {
                val screen = (target as BroadcastPlayerScreen)
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this matches only when no visibility flag is
                // reported at all. The overlay controller must be non-null here, or the !! throws.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    if (!screen.mVideoOverlayAnimVisibleController!!.isSomethingVisible) {
                        if (!screen.mVideoOverlayAnimVisibleController!!.isSomethingVisible) {
                            screen.mVideoOverlayAnimVisibleController!!.show(true)
                        }
                    }
                }
            }
        }
    }
}
