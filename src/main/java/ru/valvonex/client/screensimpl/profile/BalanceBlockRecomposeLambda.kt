/*
 * Wraps a call to BalanceBlock in a composable function object, so the captured balance state and
 * modifier are passed on at each invocation.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BalanceState

private class BalanceBlockRecomposeLambda(
    private val balanceState: State<BalanceState>,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BalanceBlock(balanceState, modifier)
    }
}
