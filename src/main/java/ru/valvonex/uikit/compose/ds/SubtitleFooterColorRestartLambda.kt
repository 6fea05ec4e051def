/*
 * Holds subtitle text, a colour State, the narrow block and the type, so one SubtitleFooter call
 * can be replayed later as a composable function.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock

private class SubtitleFooterColorRestartLambda(
    private val subtitleIn: String,
    private val color: State<Color>,
    private val dsBlock: DsPosterUprightBlock.Narrow,
    private val type: DsPosterUprightBlock.Type.BaseType
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The colour goes through as the State holder rather than its value, so SubtitleFooter can
        // read whatever colour is current when it runs.
        SubtitleFooter(subtitleIn, color, dsBlock, type)
    }
}
