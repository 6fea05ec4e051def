/*
 * Shows the mini drama preview image filling its space. It remembers a size state, passes that
 * state to the painter that loads the preview, and attaches a listener built around the same state
 * to onSizeChanged on the image. The same remembered state object is shared by painter and
 * listener across recompositions.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.infinity.InfinityMiniDramaItemState
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.testTag

internal class MiniDramaPlayerImageContent(
    private val itemState: InfinityMiniDramaItemState?, private val screen: ScreenLocals
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(555871511)
            var rememberedSize = composer.rememberedValue()
            // The size state starts at IntSize.Zero, is created once and then reused on every
            // recomposition.
            if (rememberedSize === Composer.Empty) {
                rememberedSize = mutableStateOf(IntSize.Zero)
                composer.updateRememberedValue(rememberedSize)
            }
            val sizeState = rememberedSize as MutableState<IntSize>
            composer.endReplaceGroup()
            // A null itemState or a null preview both fall back to an empty string for the
            // painter.
            val previewUrl = itemState?.preview
            val painter = rememberImageFetcherPainter(previewUrl ?: "", 0.5625f, null, false, sizeState,
                composer, 196656, 28)
            val modifier = Modifier.recomposeTrafficLight().fillMaxSize()
            composer.startReplaceGroup(555881217)
            var sizeListener = composer.rememberedValue()
            // The listener is remembered without keys, so it is built once and keeps referring to
            // the first sizeState, which is itself remembered and so stays the same object.
            if (sizeListener === Composer.Empty) {
                sizeListener = InfoBlockLambda(sizeState, 9)
                composer.updateRememberedValue(sizeListener)
            }
            composer.endReplaceGroup()
            Image(painter, null, modifier
                .onSizeChanged(sizeListener as (IntSize) -> Unit)
                .testTag(screen.format("MiniDramaPreviewImage")), null, null, 0f, null, composer, 48, 120)
        }
    }
}
