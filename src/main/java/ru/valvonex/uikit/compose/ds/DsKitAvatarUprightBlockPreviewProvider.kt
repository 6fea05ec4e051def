/*
 * Supplies preview parameters for the avatar upright block as one container holding a single
 * Jinito-variant item.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

import ru.valvonex.dskt.generated.organism.DsAvatarUprightBlock
import ru.valvonex.uikit.compose.ImmutableArray

class DsKitAvatarUprightBlockPreviewProvider(
    displayText: Boolean = true,
) : PreviewParameterProvider<PreviewItemContainer> {

    /**
     * Fully opaque, with the same value as the pillar provider's backdrop colour.
     */
    val backgroundColor = Color(0xFF0D0225)

    /**
     * The one-element array is built once at construction. Unlike a sequence builder, every
     * iteration returns the same container.
     */
    override val values: Sequence<PreviewItemContainer> =
        arrayOf(
            PreviewItemContainer(
                title = "",
                elements = ImmutableArray(
                    arrayOf(
                        PreviewItem(
                            variant = DsAvatarUprightBlock.Variant.Jinito
                        )
                    )
                )
            )
        ).asSequence()

}
