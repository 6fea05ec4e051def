/*
 * Shows a full-size FastSeekPanel, fed the current screen width, a default tap state and an end
 * callback that does nothing.
 */
package ru.valvonex.client.screensimpl.player.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun FastSeekPanelContent() {
    // remember keeps one tap state and one no-op lambda across recompositions instead of new ones
    // each time.
    FastSeekPanel(
        screenWidthDp = screenWidthDp(),
        currentTapState = remember { mutableStateOf(FastSeekTap()) },
        onFastSeekEnd = remember { {} },
        modifier = Modifier.recomposeTrafficLight().fillMaxSize()
    )
}
