/*
 * Draws the video slot of the player screen. When the screen is in picture-in-picture or the
 * player mode is stage mode, it shows the video player with subtitles. In that case each reported
 * content size is written into videoContentSizeState. Otherwise it emits nothing. The size
 * callback is remembered inside a replace group, so the same lambda is reused across
 * recompositions.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState

/**
 * Player slot content: in PiP or stage mode it renders the video player with subtitles and
 * reports the video content size to [videoContentSizeState].
 */
internal class VideoPlayerContent(
    private val isInPipMode: State<Boolean>,
    private val playerModeState: State<PlayerModeState>,
    private val screen: PlayerScreen,
    private val playerSubtitlesState: State<PlayerSubtitlesState>,
    private val isTablet: Boolean,
    private val videoContentSizeState: MutableState<IntSize>,
) : Function5<Modifier, Function0<Unit>, State<Boolean>, Composer, Int, Unit> {

    override fun invoke(
        modifier: Modifier,
        function: Function0<Unit>,
        state: State<Boolean>,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when changed under mask 1025 equals 1024 and the composer is
        // skipping. For example, 1024 may skip, while 1025 stays 1025 and the body runs.
        if (changed and 1025 == 1024 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isInPipMode.value || playerModeState.value.isStageMode) {
            // The group key ties the remembered slot below to this branch, so the cached lambda is
            // found again on the next recomposition.
            composer.startReplaceGroup(-1640692316)

            var rememberedValue = composer.rememberedValue()

            // The lambda is created only while the slot still holds Composer.Empty, which is the
            // first pass. Later passes reuse it, so VideoPlayerWithSubs receives the same callback
            // instance.
            if (rememberedValue === Composer.Companion.Empty) {
                rememberedValue = Function1<IntSize, Unit> { size ->
                    videoContentSizeState.value = size
                }
                composer.updateRememberedValue(rememberedValue)
            }

            // The slot holds only the lambda stored just above, so the unchecked cast matches it.
            @Suppress("UNCHECKED_CAST")
            val onVideoContentSize = rememberedValue as Function1<IntSize, Unit>
            // This closes the group opened by startReplaceGroup. The call to VideoPlayerWithSubs
            // comes after it, outside the group.
            composer.endReplaceGroup()
            // The remembered callback sets videoContentSizeState to each size the player reports.
            screen.VideoPlayerWithSubs(
                playerSubtitlesState,
                isTablet,
                null,
                onVideoContentSize,
                composer,
                3072,
            )
        }
    }
}
