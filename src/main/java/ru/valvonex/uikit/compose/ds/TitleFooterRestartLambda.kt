/*
 * Captures the eight inputs of a TitleFooter call, including a shared touch state and a click
 * callback. The call can then be replayed later as a composable function that ignores its Composer
 * and change flags.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.utils.SoleaItem

private class TitleFooterRestartLambda(
    private val contentDescription: String?,
    private val hasTitle: Boolean,
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val touchState: MutableState<TouchState>,
    private val dsBlock: DsPosterUprightBlock.Narrow,
    private val titleIn: String?,
    private val titleIconData: SoleaItem?,
    private val onClickContextMenu: () -> Unit
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // contentDescription and titleIn may both be null and are passed unchanged alongside
        // hasTitle. The click callback is non-null and forwarded as it is, and touchState stays
        // the same shared MutableState object.
        TitleFooter(
            contentDescription,
            hasTitle,
            type,
            touchState,
            dsBlock,
            titleIn,
            titleIconData,
            onClickContextMenu
        )
    }
}
