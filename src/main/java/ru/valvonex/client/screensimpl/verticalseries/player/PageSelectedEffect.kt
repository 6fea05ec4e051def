/*
 * On each change of the pager's current page, reports the new page to the screen and then closes
 * at most one open informer.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState

@Composable
internal fun pageSelectedEffect(
    screen: VerticalSeriesPlayerScreen,
    pagerState: PagerState,
    showInformerState: State<VerticalSeriesShowInformerState>,
) {
    // Also runs on first composition, so the initial page is reported too.
    LaunchedEffect(pagerState.currentPage) {
        screen.fireEvent(VerticalSeriesPlayerScreenEvents.OnPageSelected(pagerState.currentPage))

        // Any informer still shown is closed once the page changes
        val informer = when {
            // The speed informer takes precedence; if both flags are set, only the speed one is
            // closed on this change.
            showInformerState.value.shouldShowSpeedInformer -> VerticalSeriesInformer.SPEED_SETTINGS
            showInformerState.value.shouldShowPipInformer -> VerticalSeriesInformer.PIP
            else -> null
        }

        if (informer != null) {
            screen.fireEvent(VerticalSeriesPlayerScreenEvents.InformerClose(informer))
        }
    }
}
