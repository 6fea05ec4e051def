package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.BlockState

public class ItemsIndexedItemContent(
    private val items: Array<BlockState>,
    private val screen: ChooseAvatarComposeScreen,
    private val marginBetweenItems: Float,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        if (changed and 0x6 == 0) {
            changed = changed or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if (changed and 0x30 == 0) {
            changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        if (changed and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Skips when the scope and index both compare equal and the composer allows skipping;
            // otherwise the block is built again. The index must lie within items, or the lookup
            // throws.
            val blockState = items[index]
            composer.startReplaceGroup(-1505462319)
            // Only the index bits (0x70) are passed on, so every other argument counts as not yet
            // compared.
            screen.HorizontalAvatarBlock(
                horizontalAvatarBlockState = blockState,
                blockIndex = index,
                paddingValue = marginBetweenItems,
                composer = composer,
                changedFlags = changed and 0x70,
            )
            composer.endReplaceGroup()
        }
    }
}
