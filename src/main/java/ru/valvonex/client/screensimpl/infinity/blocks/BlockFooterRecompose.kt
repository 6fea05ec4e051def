/*
 * Restarts the BlockFooter composable with the arguments captured when the footer was first built,
 * passing the composer that Compose supplies.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.models.papirus.infinity.InfinityPostWrapper

internal class BlockFooterRecompose(
    val item: InfinityPostWrapper,
    val constants: FlowContentHorizontalBlockConstants,
    val onMoreClick: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. The lowest bit of the captured flags is set, so 0b100
        // becomes 0b101.
        BlockFooter(item, constants, onMoreClick, composer, updateChangedFlags(changed or 1))
    }
}
