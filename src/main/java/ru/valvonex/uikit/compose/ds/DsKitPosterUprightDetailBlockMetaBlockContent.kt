/*
 * Holds the meta items, style set, status, type, modifier and optional status data, and passes
 * them unchanged to MetaBlock when invoked inside composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsPosterUprightDetailBlock
import ru.valvonex.uikit.compose.ImmutableArray

internal class DsKitPosterUprightDetailBlockMetaBlockContent(
    private val extrasMeta: ImmutableArray<ExtraMetaData>,
    private val common: DsPosterUprightDetailBlock.Narrow,
    private val status: DsPosterUprightDetailBlock.Status.BaseStatus,
    private val type: DsPosterUprightDetailBlock.Type.BaseType,
    private val modifier: Modifier,
    private val statusData: ExtraData?,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must stay in step with the parameter order of
        // MetaBlock.
        MetaBlock(extrasMeta, common, status, type, modifier, statusData)
    }

}
