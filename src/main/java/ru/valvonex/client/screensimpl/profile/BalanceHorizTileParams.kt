/*
 * Chooses one of four integer resource ids from three sharing flags and resolves it with
 * intResource during composition.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.intResource

/** Целочисленный ресурс для горизонтального тайла баланса */
internal class BalanceHorizTileParams(
    private val isShareSubsButtonGloballyPresented: Boolean,
    private val isShareSubsVisible: Boolean,
    private val isShareSubs: Boolean,
) : @Composable () -> Int {
    @Composable
    override fun invoke() = intResource(
        when {
            // Branches are checked in order, so the first true flag wins: with the global button
            // flag false and the other two true, the second id is used.
            isShareSubsButtonGloballyPresented -> 2131428075
            isShareSubsVisible -> 2131428071
            isShareSubs -> 2131428079
            else -> 2131428070
        },
    )
}
