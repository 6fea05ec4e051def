/*
 * Keeps a hasExtras flag with the extras, status and type, so one ExtrasFooter call can be
 * replayed later as a composable function.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.compose.ImmutableArray

private class ExtrasFooterRestartLambda(
    private val hasExtras: Boolean,
    private val extrasIn: ImmutableArray<ExtraData>,
    private val status: DsPosterUprightBlock.Status.BaseStatus,
    private val type: DsPosterUprightBlock.Type.BaseType
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The flag and the array are passed side by side unchanged. How they combine is left to
        // ExtrasFooter, and composer and changed are ignored.
        ExtrasFooter(hasExtras, extrasIn, status, type)
    }
}
