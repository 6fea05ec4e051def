/*
 * Stores the arguments of one of three composables so that composable can be called again with a
 * composer: variant 0 is ContentItem, 1 is a screen's HorizontalAvatarBlock, and any other value
 * is Episode. The private constructor is reached only through the three public ones. Each of them
 * fixes the variant and decides which captured value goes into owner, payload, first and second.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.chooseavatar.ChooseAvatarComposeScreen
import ru.valvonex.client.screensimpl.screencontentcardnew.blocks.Episode
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.models.screen.state.vibesearch.VibeContentCard

/**
 * Recompose lambda shared by [ContentItem], the avatar block and the episode item.
 */
class VibeBlockLambda3 private constructor(
    val variant: Int,
    val owner: Any?,
    val payload: Any?,
    val first: Int,
    val second: Int,
    val size: Float,
) : Function2<Composer, Int, Unit> {

    /**
     * Here second holds the changed value, which invoke merges into the flags as second or 1; for
     * example, 4 becomes 5.
     */
    constructor(screen: ChooseAvatarComposeScreen, state: BlockState, first: Int, size: Float, changed: Int) :
        this(1, screen, state, first, changed, size)

    /**
     * The item state becomes owner and the modifier becomes payload, and changed again lands in
     * second.
     */
    constructor(state: EpisodesBlockItemState, first: Int, size: Float, modifier: Modifier, changed: Int) :
        this(2, state, modifier, first, changed, size)

    constructor(card: VibeContentCard, first: Int, second: Int, size: Float, modifier: Modifier, changed: Int) :
        this(0, card, modifier, first, second, size)

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Variant 0 passes second as an ordinary argument instead of merging it into the
            // flags.
            0 -> ContentItem(
                owner as VibeContentCard,
                first,
                second,
                Dp(size),
                payload as Modifier,
                composer,
                updateChangedFlags(1),
            )
            1 -> (owner as ChooseAvatarComposeScreen).HorizontalAvatarBlock(
                payload as BlockState,
                first,
                Dp(size),
                composer,
                updateChangedFlags(second or 1),
            )
            else -> Episode(
                owner as EpisodesBlockItemState,
                first,
                Dp(size),
                payload as Modifier,
                composer,
                updateChangedFlags(second or 1),
            )
        }
    }
}
