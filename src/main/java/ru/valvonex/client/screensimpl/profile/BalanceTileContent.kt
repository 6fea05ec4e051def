/*
 * Captures a balance state holder, tile size and style, a share flag and a click handler as a
 * composable function object that renders BalanceTile with all six values when invoked.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.models.screen.state.BalanceState

private class BalanceTileContent(
    private val balanceState: State<BalanceState>,
    private val sizeIn: DsBrickTile.Size.BaseSize,
    private val styleIn: DsBrickTile.Style.BaseStyle,
    private val isShareSubs: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BalanceTile(balanceState, sizeIn, styleIn, isShareSubs, onClick, modifier)
    }
}
