/*
 * Composable callable that draws the sticker at a given index as a plain DsKitSelectImage of the
 * given size, tagged with a fixed test tag formatted by the screen.
 */
package ru.valvonex.client.screensimpl.onboardingnew

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitSelectImage

class SuccessAnimationSelectImage(
    private val stickers: ImmutableArray<StickerState>,
    private val screen: OnboardingNewScreen
) {
    @Composable
    operator fun invoke(index: Int, size: Dp) {
        // index must be a valid position in stickers. Only the url is taken from the StickerState,
        // and no animation state is read.
        val url = stickers.array[index].url
        DsKitSelectImage(
            url,
            false,
            screen.baseFormatTestTag("OnboardingAnimationWeakSelectImage"),
            Modifier
                .recomposeTrafficLight()
                .size(size)
        )
    }
}
