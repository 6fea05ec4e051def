/*
 * Composable callable that draws the sticker at a given index through the screen's
 * StickerWithAnimation. It passes the url from stickers, along with the visual state and timing
 * stored at the same index in a snapshot list.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.onboardingnew.StickerAnimation.StickerAnimationParams
import ru.valvonex.client.screensimpl.onboardingnew.StickerAnimation.StickerAnimationStateParams
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.uikit.compose.ImmutableArray

class SuccessAnimationStickerWithAnimation(
    private val stickersAnimationStates: SnapshotStateList<Pair<StickerAnimationStateParams, StickerAnimationParams>>,
    private val screen: OnboardingNewScreen,
    private val stickers: ImmutableArray<StickerState>
) {
    @Composable
    operator fun invoke(index: Int, size: Dp) {
        // Reading the SnapshotStateList during composition means that replacing the pair at this
        // index recomposes this call with the new state. The index must be valid in both
        // collections, which are matched only by position.
        val animationState = stickersAnimationStates[index]
        val url = stickers.array[index].url
        screen.StickerWithAnimation(
            url, animationState.first, animationState.second,
            Modifier
                .recomposeTrafficLight()
                .size(size)
        )
    }
}
