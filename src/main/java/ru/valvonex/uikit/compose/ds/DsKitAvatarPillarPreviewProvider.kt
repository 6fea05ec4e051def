/*
 * Builds preview data for the avatar pillar component. For each size, each style and each
 * AvatarPillarState it yields one PreviewItemContainer. Sizes form the outer loop, styles the
 * middle one and states the inner one. Every container holds the same three blocks in a fixed
 * order, differing only in state, size and style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import java.util.Locale

import kotlin.sequences.Sequence

import ru.valvonex.dskt.generated.organism.DsAvatarPillar
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarPillarState
import ru.valvonex.uikit.compose.ds.avatarpillar.PreviewItem
import ru.valvonex.uikit.compose.ds.avatarpillar.PreviewItemContainer
import ru.valvonex.utils.Assert

/** Preview provider для компонента [DsKitAvatarPillar] */
class DsKitAvatarPillarPreviewProvider(
    val displayText: Boolean = true,
) : PreviewParameterProvider<PreviewItemContainer> {

    /**
     * Fully opaque colour: the leading FF is the alpha byte in Compose's ARGB form.
     */
    val backgroundColor = Color(0xFF0D0225)

    /**
     * The sequence builder runs lazily and reruns its block on every iteration. The total count is
     * sizes times styles times states; for example 2 sizes, 3 styles and 4 states give 24
     * containers.
     */
    override val values: Sequence<PreviewItemContainer> =
        sequence {
            // The enum values array is read once and reused for every size and style pair. Each
            // state.map result goes through yieldAll, so the states keep their declaration order
            // within a pair.
            AvatarPillarState
                .values().let { states ->
                    DsAvatarPillar.Size
                        .all.forEach { (sizeName, size) ->
                            DsAvatarPillar.Style
                                .all.forEach { (styleName, style) ->
                                    yieldAll(
                                        states.map { state ->
                                            PreviewItemContainer(
                                                comment = "State: ${state.key}",
                                                items = ImmutableArray((0 until 3).map { index ->
                                                    when (val value = index % 3) {
                                                        // For indices 0 to 2, index % 3 equals the index
                                                        // itself. Every container therefore lists Stub,
                                                        // AddMore and Avatar in that order.
                                                        0 -> AvatarBlock.Stub
                                                        // AddMore, like Avatar, is labelled "Longer text" by
                                                        // the text mapping below.
                                                        1 -> AvatarBlock.AddMore
                                                        // avatar with a drawable resource image
                                                        2 -> AvatarBlock.Avatar(null, null, 2131232121, false)
                                                        else -> {
                                                            // This branch only keeps the when over an Int
                                                            // complete. With indices 0 until 3 it is never
                                                            // reached.
                                                            Assert.fail("The parameter \"value\" must be within the range of 0 to 2. The parameter \"value\" is $value.")
                                                            // The Stub value gives the branch an AvatarBlock
                                                            // result even though the assertion precedes it.
                                                            AvatarBlock.Stub
                                                        }
                                                    }.let { block: AvatarBlock ->
                                                        val text = when (block) {
                                                            is AvatarBlock.Stub -> null
                                                            is AvatarBlock.AddMore, is AvatarBlock.Avatar -> "Longer text"
                                                        }

                                                        // Stub gets no text, so hasTextBlock is false and
                                                        // title is empty. AddMore and Avatar show "Longer
                                                        // text". Names are capitalised with Locale.ROOT so
                                                        // the result does not depend on the device locale,
                                                        // for example "small" becomes "Small".
                                                        PreviewItem(
                                                            style = style,
                                                            size = size,
                                                            avatarPillarState = state,
                                                            avatarBlock = block,
                                                            styleName = styleName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                                                            sizeName = sizeName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
                                                            title = text.orEmpty(),
                                                            hasTextBlock = text != null,
                                                            isEnabled = true,
                                                            isClickable = false,
                                                        )
                                                    }
                                                }.toTypedArray())
                                            )
                                        }
                                    )
                                }
                        }
                }
        }
}
