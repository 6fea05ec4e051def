package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.models.content.Watermark

internal fun PlayerScreenControllerDelegate.showHideWatermark(watermark: Watermark) {
    runIfReady(null) {
        val env = this
        // A second launch: the state fires in a later coroutine, not inside the runIfReady block.
        env.mainScope.launch {
            env.presenter.fireState(WatermarkState(watermark))
        }
    }
}
