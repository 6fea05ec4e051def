package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.screentvchannels.R
import ru.valvonex.vitrinatv.ValvoroTvStreamControlsView

/**
 * Gets the channel player fragment once ValvoroTvImpl.addFragment has added it: taps on the
 * player's own controls overlay show or hide the screen's top and bottom panels, as taps on the
 * channel player screen's view do while the external player is shown (in either [playerModeState]).
 */
class ValvoroAddedCallback(
    private val playerModeState: State<TvPlayerModeState>,
    private val isShowTopBottom: MutableState<Boolean>,
) : (Fragment) -> Unit {

    override fun invoke(fragment: Fragment) {
        val controlsView: ValvoroTvStreamControlsView? = fragment.view?.findViewById(R.id.ctrls_root_layout)
        controlsView?.setOnClickListener { isShowTopBottom.value = !isShowTopBottom.value }
    }
}
