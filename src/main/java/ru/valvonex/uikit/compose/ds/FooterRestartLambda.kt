/*
 * Captures the nine inputs of a Footer call so the footer can be composed again later through a
 * composable function taking a Composer and change flags. The flags are ignored, and every value
 * is fixed at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

private class FooterRestartLambda(
    private val titleIn: String,
    private val subtitleIn: String,
    private val extrasIn: ImmutableArray<ExtraData>,
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val touchState: MutableState<TouchState>,
    private val dsBlock: DsPosterUprightBlock.Narrow,
    private val titleIconData: SoleaItem?,
    private val onClickContextMenu: DescribedInteractionHandler?,
    private val status: DsPosterUprightBlock.Status.BaseStatus
) : @Composable (Composer, Int) -> Unit {
    /**
     * A null onClickContextMenu is passed on as the empty handler.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments follow constructor order, except that the handler comes before status. A new
        // Footer parameter must be added both here and to the constructor. touchState is passed as
        // the same MutableState object, so any write Footer makes to it is visible to the code
        // that built this lambda.
        Footer(titleIn, subtitleIn, extrasIn, type, touchState, dsBlock, titleIconData, onClickContextMenu ?: DescribedInteractionHandler.Empty, status)
    }
}
