/*
 * Draws the full-screen audio player layout as a composable function object. The object captures
 * fixed values and State holders when it is constructed, and its invoke renders them. Member
 * composables of AudioPlayerScreen are reached through with(screen). The isEndScreen flag drives
 * the animated poster size and decides which of the end, player and recommendation sections are
 * shown. Over a background that blends the track's dominant color into DsColor.metz, the player
 * section takes the place of the end section.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.parse
import ru.valvonex.uikit.compose.isWideTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Plain values such as isEndScreen, isLoading and recommendationItems are fixed for this instance,
 * so changing them needs a new instance. The State holders are read each time invoke runs.
 */
internal class AudioPlayerScreenContent(
    private val screenState: State<AudioPlayerScreenState>,
    private val screen: AudioPlayerScreen,
    private val isEndScreen: Boolean,
    private val isTabletMode: Boolean,
    private val recommendationItems: List<CollectionItemState>,
    private val constants: AudioPlayerConstants,
    private val isLoading: Boolean,
    private val endScreen: AudioEndScreenState,
    private val playerPositionState: State<AudioPlayerPositionState>,
    private val playPauseState: State<PlayPauseState>,
    private val playbackSpeedState: State<AudioPlaybackSpeedState>,
    private val endScreenState: State<AudioEndScreenState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The vertical gradient runs from the parsed dominant color to metz, and falls back to
        // transparent when parse returns null. A second horizontal gradient from transparent to
        // metz is drawn over it, which darkens toward the end edge. Top padding equals the status
        // bar height.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        0f to (parse(screenState.value.dominantColor) ?: Color.Transparent),
                        1f to DsColor.metz.color
                    )
                )
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            DsColor.metz.color
                        )
                    )
                )
                .padding(top = statusBarHeightDp().dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // UpperBar and the other section composables are members of AudioPlayerScreen, so they
            // need the screen as their receiver.
            with(screen) {
                UpperBar(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                )

                // This column takes all height left between UpperBar and the recommendations, and
                // spaces its children evenly.
                Column(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The target size animates over 300ms whenever it changes. On a phone
                        // player view with a screen width of 360dp and 24dp padding, the size is
                        // 360 − 48 = 312dp.
                        val posterSize by animateDpAsState(
                            when {
                                // The first matching branch wins, so a wide tablet on the end
                                // screen gets 332dp before the 220dp tablet case is tried. A phone
                                // end screen falls through to 164dp.
                                isEndScreen && isWideTabletMode() -> TABLET_POSTER_SIZE
                                isEndScreen && isTabletMode -> 220.dp
                                !isEndScreen -> if (isTabletMode)
                                    TABLET_POSTER_SIZE
                                else
                                    screenWidthDp() - constants.horizontalPadding * 2

                                else -> 164.dp
                            },
                            animationSpec = tweenIfSupported(
                                durationMillis = 300
                            )
                        )
                        // weight(1f, fill = false) lets the poster box take at most the remaining
                        // height, without being stretched to fill it.
                        BoxWithConstraints(
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .fillMaxWidth()
                                .weight(1f, fill = false),
                            contentAlignment = Alignment.Center
                        ) {
                            AudioPlayerScreenBoxContent(
                                screen = screen,
                                screenState = screenState,
                                isLoading = isLoading,
                                posterSize = posterSize
                            )
                        }

                        AnimatedVisibilityIfSupported(visible = isEndScreen) {
                            AudioPlayerScreenEndContent(
                                constants = constants,
                                screen = screen,
                                isTabletMode = isTabletMode,
                                endScreen = endScreen,
                                recommendationItems = recommendationItems
                            )
                        }
                    }
                    // This condition is the inverse of the end-screen one, so the player controls
                    // and the end content swap with animation and are never both targeted as
                    // visible.
                    AnimatedVisibilityIfSupported(
                        visible = !isEndScreen,
                    ) {
                        AudioPlayerScreenPlayerContent(
                            screen = screen,
                            isTabletMode = isTabletMode,
                            isLoading = isLoading,
                            playerPositionState = playerPositionState,
                            playPauseState = playPauseState,
                            playbackSpeedState = playbackSpeedState,
                            screenState = screenState
                        )
                    }
                }

                // Recommendations show only on the end screen. On a phone they show even when the
                // list is empty, while a tablet shows them only when items exist.
                AnimatedVisibilityIfSupported(
                    visible = isEndScreen && (!isTabletMode || recommendationItems.isNotEmpty()),
                    enter = slideInVertically() +
                        expandVertically(expandFrom = Alignment.Bottom) +
                        fadeIn()
                ) {
                    AudioPlayerScreenRecommendationsContent(
                        recommendationItems = recommendationItems,
                        endScreenState = endScreenState,
                        isTabletMode = isTabletMode,
                        screen = screen,
                        endScreen = endScreen
                    )
                }
            }
        }
    }
}
