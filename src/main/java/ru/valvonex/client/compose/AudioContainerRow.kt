/*
 * Chooses what the player card shows. While state.isLoading, it renders the WatchPlankStub
 * placeholder; otherwise it renders the full WatchPlank built from the state's progress, poster,
 * texts and playback flags. In both branches, every action callback passed down fires the same
 * TabBarContainerEvent.Dismiss.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.tabbarcontainer.TabBarContainerAudioPlayerState
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.conditional

@Composable
internal fun RowScope.AudioContainerRow(
    state: TabBarContainerAudioPlayerState,
    locals: ScreenLocals,
    fireEvent: (TabBarContainerEvent) -> Unit,
    isTabletMode: Boolean,
    isBlurEnabled: Boolean,
    blurState: BlurState,
) {
    if (state.isLoading) {
        // The placeholder gets a fixed height of 72dp on tablet or 56dp on phone. It is clipped
        // before the blur, so the blurred background stays inside the 20dp or 16dp corners. When
        // blur is disabled, conditional returns the modifier unchanged.
        WatchPlankStub(
            locals::format,
            { fireEvent(TabBarContainerEvent.Dismiss) },
            Modifier.recomposeTrafficLight()
                .height(if (isTabletMode) 72.dp else 56.dp)
                .clip(RoundedCornerShape(if (isTabletMode) 20.dp else 16.dp))
                .conditional(isBlurEnabled, { bgBlurAbove(blurState, BlurStyle()) }, { this })
                .fillMaxWidth()
        )
    } else {
        // The loaded card wraps its height instead of using a fixed one. It receives the blur flag
        // and blur state as arguments rather than as a modifier, and both of its callback lambdas
        // fire Dismiss.
        WatchPlank(
            state.progress,
            state.posterUrl,
            state.title,
            state.subtitle,
            state.isPlaying,
            state.isBuffering,
            state.isError,
            state.isEnded,
            locals.format("MiniAudioPlayer_plank"),
            { fireEvent(TabBarContainerEvent.Dismiss) },
            { fireEvent(TabBarContainerEvent.Dismiss) },
            locals::format,
            Modifier.recomposeTrafficLight()
                .wrapContentHeight()
                .fillMaxWidth(),
            isBlurEnabled,
            blurState
        )
    }
}
