/*
 * Renders the tablet info block at full width with 24.dp horizontal padding. It takes the state
 * holder rather than a snapshot.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

@Composable
private fun LazyItemScope.TabletContent(
    screen: SuperVpkFullScreenScreen,
    state: State<SuperVpkFullScreenState>
) {
    // Reading state.value here subscribes this composable, so a new state value recomposes it and
    // re-renders InfoBlock with the fresh data.
    val data = state.value
    screen.InfoBlock(
        state = data,
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxWidth(fraction = 1f)
            .padding(horizontal = 24.dp)
    )
}
