/*
 * Stores a subtitle flag, type, text, shared touch state and narrow block, so one SubtitleFooter
 * call can be replayed later as a composable function.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock

private class SubtitleFooterRestartLambda(
    private val hasSubtitle: Boolean,
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val subtitleIn: String,
    private val touchState: MutableState<TouchState>,
    private val dsBlock: DsPosterUprightBlock.Narrow
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // hasSubtitle travels separately from subtitleIn, so the text is passed even when the flag
        // is false. How the two combine is left to SubtitleFooter.
        SubtitleFooter(hasSubtitle, type, subtitleIn, touchState, dsBlock)
    }
}
