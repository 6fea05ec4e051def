/*
 * Holds a narrow poster block and a title icon item, and when Content is composed it passes both
 * unchanged to ContextIcon as its narrow and icon arguments.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.utils.SoleaItem

private class ContextIconContent(
    private val dsBlock: DsPosterUprightBlock.Narrow,
    private val titleIconData: SoleaItem,
) {

    @Composable
    fun Content() {
        ContextIcon(
            narrow = dsBlock,
            icon = titleIconData,
        )
    }
}
