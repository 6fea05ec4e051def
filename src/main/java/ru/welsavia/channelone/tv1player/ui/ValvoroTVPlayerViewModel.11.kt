package ru.welsavia.channelone.tv1player.ui

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.flow.StateFlow
import ru.welsavia.channelone.tv1player.player.callbacks.CompletionCallbacks
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.tvis.views.TvisContainerView
import ru.vitrinatv.di_annotations.ValvoroDIViewModel

/**
 * As a ViewModel it outlives its host's configuration changes, and it takes player completion
 * callbacks itself.
 */
@ValvoroDIViewModel
class ValvoroTVPlayerViewModel : ViewModel(), CompletionCallbacks {

    /**
     * As a StateFlow, any collector gets the current value at once, then only distinct changes.
     */
    private val state: StateFlow<ViewModelState>

    // Views the hosting fragment hands over to the player.
    data class FragmentViewParams(
        val liveStreamVideoPanel: LiveStreamControlsView,
        val adContainerViewGroup: ViewGroup,
        val tvisContainer: TvisContainerView,
        val videoContainer: StyledPlayerView,
        val playerInitStartTime: Long,
    )

    // Wall-clock and stream positions captured when a live stream is paused.
    data class LivePauseState(
        val realWorldPauseTimestampMs: Long,
        val liveStreamPauseTimestampMs: Long,
    )

}
