/*
 * Update step for AndroidView that copies the current volume level from shared state into the
 * native control.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.State
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.uikit.UiKitVolumeControl
import ru.valvonex.uikit.utils.PlayerVolumeUtils

internal class FlowScreenVolumeLevelUpdate(
    private val volumeState: State<VolumeState>,
) : (UiKitVolumeControl) -> Unit {

    override fun invoke(view: UiKitVolumeControl) {
        // Reading volumeState.value here lets Compose rerun the update when the level changes; the
        // integer level becomes a float before conversion.
        view.level = PlayerVolumeUtils.getVolumeControlState(volumeState.value.level.toFloat())
    }

}
