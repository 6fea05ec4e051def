/*
 * Chooses the tab bar container UI for a state. Only TabBarContainerAudioPlayerState is matched,
 * which renders AudioContainer; any other state renders nothing.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.models.tabbarcontainer.TabBarContainerAudioPlayerState
import ru.valvonex.models.tabbarcontainer.TabBarContainerState
import ru.valvonex.uikit.compose.BlurState

@Composable
fun TabBarContainer(
    state: TabBarContainerState,
    blurState: BlurState,
    visible: Boolean,
    onEvent: (TabBarContainerEvent) -> Unit,
    modifier: Modifier
) {
    when (state) {
        is TabBarContainerAudioPlayerState -> {
            // The wrapper lambda is remembered with onEvent as its key, so AudioContainer gets the
            // same instance across recompositions until onEvent changes. The modifier is limited
            // to content height.
            AudioContainer(
                state,
                visible,
                blurState,
                remember(onEvent) { { event: TabBarContainerEvent -> onEvent(event) } },
                modifier.wrapContentHeight()
            )
        }
    }
}
