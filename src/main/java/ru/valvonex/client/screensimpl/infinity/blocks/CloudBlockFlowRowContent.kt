/*
 * Composable content for a flow row that emits one clickable element per cloud card, chosen by the
 * card's type. Each card gets a click lambda remembered against the screen instance, block state,
 * row position and card index. That lambda is wrapped in a described interaction handler used by
 * both renderings. Title cards become design-system buttons whose height is maxSize dp; image
 * cards become maxSize-dp square images loaded through a fetcher painter. Other types emit
 * nothing.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.compose.ImageFetcherPainter
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.client.screensimpl.vibesearch.blocks.VibeBlockLambda1
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCardState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.uikit.compose.ds.DsKitButton

internal class CloudBlockFlowRowContent(
    private val items: Array<InfinityCloudCardState>,
    private val screen: ScreenLocals,
    private val blockState: InfinityBlockState,
    private val rowPos: Int,
    private val sizeState: MutableState<IntSize>,
    private val maxSize: Float,
    private val isWide: Boolean,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        // All cards are skipped together, and only when changed and 17 equals 16 and the composer
        // permits skipping. Otherwise every card is composed again.
        if ((changed and 17) xor 16 != 0 || !composer.skipping) {
            var index = 0
            for (item in items) {
                // index1 counts every card regardless of type, so an image tag uses the card's
                // position in items, not its position among images. For [TITLE, IMAGE], the image
                // is tagged CloudBlockImage_1.
                val index1 = index++
                composer.startReplaceGroup(1958589515)
                val clickChanged = composer.changedInstance(screen) or composer.changed(blockState) or
                    composer.changed(rowPos) or composer.changed(index1)
                var onClick: Any? = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Companion.Empty) {
                    onClick = VibeBlockLambda1(rowPos, index1, 1, screen, blockState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val handler: DescribedInteractionHandler =
                    describedInteractionHandler(null, null, onClick as Function0<Unit>)
                when (item.type) {
                    InfinityCloudCardState.Type.TITLE -> {
                        composer.startReplaceGroup(587382583)
                        // Button tags are built from the title text, whereas image tags use the
                        // index.
                        val buttonTag: String = screen.format("CloudBlockButton_" + item.title)
                        val buttonModifier: Modifier = Modifier.recomposeTrafficLight().height(maxSize.dp)
                        val buttonText = AnnotatedString(item.title)
                        // Wide blocks use size Nic and the rest use Filthy; the style is Hooch
                        // either way.
                        val buttonSize: DsButton.Size.BaseSize =
                            if (isWide) DsButton.Size.Nic else DsButton.Size.Filthy
                        DsKitButton(
                            handler, buttonTag, buttonModifier, buttonText, null, null, false, null,
                            false, null, buttonSize, DsButton.Style.Hooch, null, null, null, null, null, false, false,
                            false, false, false, null, false, null, null, 0L, null, composer, 0, 384, 0, 0,
                            2147477488, 3,
                        )
                        composer.endReplaceGroup()
                    }

                    InfinityCloudCardState.Type.IMAGE -> {
                        composer.startReplaceGroup(586962192)
                        // A missing image becomes an empty string, so the painter is still
                        // remembered and the group keeps the same contents for such a card.
                        val image = item.image ?: ""
                        val imageFetcherPainter: ImageFetcherPainter =
                            rememberImageFetcherPainter(image, 1f, false, sizeState)
                        val imageModifier: Modifier = Modifier.recomposeTrafficLight().size(maxSize.dp)
                        Image(
                            imageFetcherPainter,
                            null,
                            imageModifier
                                .combinedClickable(
                                    handler, null, null, false, false, null, null, null, composer, 0, 0, 32766,
                                )
                                .testTag(screen.format("CloudBlockImage_" + index1)),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            48,
                            120,
                        )
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // Other types still open and close a group, so every card contributes one
                        // group whatever its type.
                        composer.startReplaceGroup(1958622275)
                        composer.endReplaceGroup()
                    }
                }
            }
        } else {
            // When skipping is allowed, none of the cards' groups are visited and the previous
            // output stays.
            composer.skipToGroupEnd()
        }
    }
}
