/*
 * Composes the player control overlay inside a ConstraintLayout scope and records the constraints
 * it produces. A column of mute and full-screen buttons, the play/pause control, a time label
 * shown only for live streams, and the seek bar are each placed by one of the private constraint
 * helpers below. Those helpers pick anchors and margins from the full-screen and live flags. After
 * each composition a side effect clones the scope's constraint container: the first clone fills
 * both the start and end states, and later clones go into the channel.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun PlayerControlsInlinedConstraintLayout1(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    isFullScreen: Boolean,
    streamIsLiveNow: Boolean,
    playPauseState: PlayPauseState,
    isBuffering: Boolean,
    onPlayPauseClick: () -> Unit,
    streamProgressState: StreamProgressState,
    onReturnToLiveClick: () -> Unit,
    onSeekTo: (Float) -> Unit,
    streamMuteState: StreamMuteState,
    screen: ScreenLocals,
    isTablet: Boolean,
    isPortraitNow: Boolean,
    onMuteClick: (StreamMuteState) -> Unit,
    onFullScreenClick: (Boolean, Boolean, Boolean) -> Unit,
) {
    // Written on every composition so readers of this state can observe that the content ran; the
    // value itself carries no data.
    contentTracker.value = Unit
    // Only a source still marked Unknown is moved to Content; a source that is already set is left
    // as it is.
    if (compositionSource.value ==
        CompositionSource.Unknown
    ) {
        compositionSource.value =
            CompositionSource.Content
    }
    // Clears what the scope built during the previous composition, so the references created next
    // start afresh instead of adding to old ones.
    scope.reset()
    // All four references exist before any child is composed, so a child may be constrained to a
    // sibling composed later, as the button column is to seek.
    val player = scope.createRef()
    val playPause = scope.createRef()
    val seek = scope.createRef()
    val timeLine = scope.createRef()
    with(scope) {
    Column(
    modifier = Modifier.constrainAs(player) {
        fullScreenConstraints(isFullScreen, seek)
    },
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start,
    ) {
        // The mute button appears only outside full screen.
        if (!isFullScreen) {
            val volumeIcon =
                when {
            // A muted stream shows the volume-off icon; any other mute state shows the full-volume
            // icon.
            streamMuteState.isMuted -> SoleaItem(SoleaTypedItem.player_volumeOff_20,
            SoleaColors.white)
                    else -> SoleaItem(SoleaTypedItem.player_volumeMax_20, SoleaColors.white)
                }
            // The click lambda is remembered with the callback and mute state as keys, so it is
            // rebuilt only when one of them changes and always reports the mute state it captured.
            DsKitControlButton(

            style = DsControlButton.Style.Zero,
            size = DsControlButton.Size.Yasu, image = volumeIcon,
            onClick = remember(onMuteClick, streamMuteState) {
                {
                    onMuteClick(streamMuteState)
                }
            },
            contentDescription = screen.format("VolumeIcon")
            )
        }
        // Hidden only on a tablet in full screen: a phone in full screen, or a tablet inline,
        // still shows it.
        if (!isTablet || !isFullScreen) {
            val fullScreenIcon =
                when {
                                // The exit icon needs both full screen and landscape; full screen
                                // in portrait still shows the enter icon.
                                isFullScreen && !isPortraitNow -> SoleaItem(SoleaTypedItem.player_fullscreenExit_20,
            SoleaColors.white)
                    else -> SoleaItem(SoleaTypedItem.player_fullscreen_20, SoleaColors.white)
                }
            DsKitControlButton(

            style = DsControlButton.Style.Zero,
            size = DsControlButton.Size.Yasu, image = fullScreenIcon,
            onClick = remember(isFullScreen, onFullScreenClick, isPortraitNow) {
                {
                    // Passes the current full-screen and orientation flags, with false as the
                    // third argument.
                    onFullScreenClick(isFullScreen, isPortraitNow, false)
                }
            },
            contentDescription = screen.format("FullScreenIcon")
            )
        }
    }
    // Play/pause takes only the playing flag from its state object, and its placement depends on
    // both the full-screen and live flags.
    PlayPause(isFullScreen, streamIsLiveNow, playPauseState.isPlaying, isBuffering, onPlayPauseClick, Modifier.wrapContentSize().constrainAs(playPause) {
        playerConstraints(isFullScreen, streamIsLiveNow, seek)
    })
    when {
                // The time label is composed only for live streams, so the timeLine reference has
                // a child only then; seekConstraints links to it only in the live case too.
                streamIsLiveNow -> {
            TimeOnline(streamProgressState.isCurrentlyWatchingLive, isBuffering, streamProgressState.getTimeLineLiveText(), onReturnToLiveClick, Modifier.constrainAs(timeLine) {
                timeConstraints(isFullScreen, playPause)
            })
        }
    }
    // In full screen the seek bar gets 10dp of start padding on top of its 16dp start margin.
    SeekBar(streamProgressState, streamIsLiveNow, onSeekTo, Modifier.padding(start = when {
                isFullScreen -> 10.dp
        else -> 0.dp
    }
    ).constrainAs(seek) {
        seekConstraints(player, isFullScreen, streamIsLiveNow, timeLine)
    })
    }
    // The first set seeds both states, later sets are handed over through the channel
    SideEffect {
        // Cloning snapshots the container, so later resets of the scope do not alter a set that
        // has already been handed out.
        val newSet = RawConstraintSet(scope.containerObject.clone())
        // Both states are filled together on the first pass, so every later pass takes the channel
        // branch.
        if (start.value != null && end.value != null) {
            channel.trySend(newSet)
        } else {
            start.value = newSet
            // End holds the same set as start, so the initial start and end layouts are identical.
            end.value = start.value
        }
    }
}

/**
 * Positions the button column. In full screen it is centered vertically in the parent, 16dp from
 * the end; inline it sits 4dp above the seek bar, 24dp from the end.
 */
private fun ConstrainScope.fullScreenConstraints(
    isFullScreen: Boolean,
    seek: ConstrainedLayoutReference,
) {
        when {
            isFullScreen -> {
                top.linkTo(anchor = parent.top)
                bottom.linkTo(anchor = parent.bottom)
                end.linkTo(anchor = parent.end, margin = 16.dp)
            }

            else -> {
                bottom.linkTo(anchor = seek.top, margin = 4.dp)
                end.linkTo(anchor = parent.end, margin = 24.dp)
            }
        }
    }

/**
 * Three cases: full-screen live centers vertically with a 16dp start margin; full-screen recorded
 * sits 10dp above the seek bar, centered horizontally; every inline case centers vertically with a
 * 24dp start margin. For example, inline live takes the third case.
 */
private fun ConstrainScope.playerConstraints(
    isFullScreen: Boolean,
    streamIsLiveNow: Boolean,
    seek: ConstrainedLayoutReference,
) {
    when {
        isFullScreen && streamIsLiveNow -> {
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            start.linkTo(anchor = parent.start, margin = 16.dp)
        }

        else -> {
            when {
                isFullScreen && !streamIsLiveNow -> {
                    bottom.linkTo(anchor = seek.top, margin = 10.dp)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                }

                else -> {
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                    start.linkTo(anchor = parent.start, margin = 24.dp)
                }
            }
        }
    }
}

/**
 * Used only for the live time label. Full screen stacks it 8dp under play/pause, 16dp from the
 * end; inline centers it vertically, 22dp from the end.
 */
private fun ConstrainScope.timeConstraints(
    isFullScreen: Boolean,
    playPause: ConstrainedLayoutReference,
) {
    when {
        isFullScreen -> {
            top.linkTo(anchor = playPause.bottom, margin = 8.dp)
            end.linkTo(anchor = parent.end, margin = 16.dp)
        }

        else -> {
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = parent.end, margin = 22.dp)
        }
    }
}

/**
 * In full screen the bar spans the width with 16dp on each side; inline it fills the gap between
 * the parent start and the button column.
 */
private fun ConstrainScope.seekConstraints(
    player: ConstrainedLayoutReference,
    isFullScreen: Boolean,
    streamIsLiveNow: Boolean,
    timeLine: ConstrainedLayoutReference,
) {
    when {
        isFullScreen -> {
            start.linkTo(anchor = parent.start, margin = 16.dp)
            end.linkTo(anchor = parent.end, margin = 16.dp)
            when {
                // Live streams hang the bar below the time label; other streams pin it to the
                // parent bottom.
                streamIsLiveNow -> top.linkTo(anchor = timeLine.bottom, margin = 10.dp)
                else -> bottom.linkTo(anchor = parent.bottom)
            }
        }

        else -> {
            // Bias 0.5 centers the bar between the parent start plus 4dp and the column's start
            // minus 2dp.
            linkTo(
                start = parent.start, startMargin = 4.dp,
                end = player.start, endMargin = 2.dp,
                bias = 0.5f
            )
            when {
                streamIsLiveNow -> top.linkTo(anchor = timeLine.bottom)
                else -> bottom.linkTo(anchor = parent.bottom)
            }
        }
    }
}
