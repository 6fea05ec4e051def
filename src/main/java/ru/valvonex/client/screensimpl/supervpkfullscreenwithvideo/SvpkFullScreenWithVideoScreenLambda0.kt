/*
 * Restart callback that re-runs Screen, FinishTypeBgImg or FinishTypeInfo with the state and
 * finish-content holders it captured.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

// Restarts the composable selected by id with the captured arguments
class SvpkFullScreenWithVideoScreenLambda0(val screen: SvpkFullScreenWithVideoScreen, val state: State<SvpkFullScreenWithVideoViewModel.SvpkFullScreenWithVideoState>, val content: State<SvpkFullScreenWithVideoViewModel.SvpkFullScreenWithVideoState.FinishContent?>, val changed: Int, val id: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. Each branch passes the captured changed value with bit 0
        // set, and any id other than 0 and 1 reaches FinishTypeInfo.
        when (id) {
            0 -> screen.Screen(state, content, composer, updateChangedFlags(changed or 1))
            1 -> screen.FinishTypeBgImg(state, content, composer, updateChangedFlags(changed or 1))
            else -> screen.FinishTypeInfo(state, content, composer, updateChangedFlags(changed or 1))
        }
    }
}
