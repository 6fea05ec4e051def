/*
 * Runs surface events on the UI thread. Only a back-button press acts: it syncs the query from the
 * current state, then posts the back press through mHandler. All other events are ignored.
 */
package ru.valvonex.client.screensimpl.vibesearch

import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.SurfaceEvent
import ru.valvonex.utils.ThreadUtils

internal class SurfaceEventHandler(
    private val presenter: VibeSearchScreenPresenter
) : suspend (SurfaceEvent) -> Unit {
    override suspend fun invoke(event: SurfaceEvent) {
        ThreadUtils.runOnUiThread {
            with(presenter) {
                when (event.nameSurfaceEvent) {
                    SurfaceEventNameEnum.ON_BACK_BUTTON_PRESSED -> {
                        updateQueryFromStateIfPossible()
                        mHandler.post { screenManager.onBackPressImpl() }
                    }

                    else -> Unit
                }
            }
        }
    }
}
