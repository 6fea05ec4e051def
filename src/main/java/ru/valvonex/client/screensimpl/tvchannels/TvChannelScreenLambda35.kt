/*
 * Click listener that shows the top panel, but only while the player mode state reports full
 * screen; otherwise the click has no effect.
 */
package ru.valvonex.client.screensimpl.tvchannels

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.TvPlayerModeState

internal class TvChannelScreenLambda35(
    private val screenState: State<TvPlayerModeState>,
    private val isTopPanelVisible: MutableState<Boolean>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both kinds run identical code; this listener only ever sets the panel state to true.
        when (kind) {
            0 -> {
                val isFullScreen = screenState.value.isFullscreen
                if (isFullScreen) isTopPanelVisible.value = true
            }
            else -> {
                val isFullScreen = screenState.value.isFullscreen
                if (isFullScreen) isTopPanelVisible.value = true
            }
        }
    }
}
