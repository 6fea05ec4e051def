/*
 * Keeps the four arguments of one ExtrasFooter call so the call can be run again later as a
 * composable function taking a Composer and change flags.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.compose.ImmutableArray

private class ExtrasFooterBlockRestartLambda(
    private val extras: ImmutableArray<ExtraData>,
    private val status: DsPosterUprightBlock.Status.BaseStatus,
    private val type: DsPosterUprightBlock.Type.BaseType,
    private val dsBlock: DsPosterUprightBlock.Narrow
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The Composer and change flags are not forwarded, so the call always uses the values
        // captured at construction.
        ExtrasFooter(extras, status, type, dsBlock)
    }
}
