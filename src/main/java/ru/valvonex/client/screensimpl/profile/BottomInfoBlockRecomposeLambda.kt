/*
 * Composable function object that forwards its captured support info state, profile list state and
 * modifier to BottomInfoBlock when invoked. The states go on as State holders rather than values,
 * so reading them happens inside BottomInfoBlock.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.SupportInfoState

private class BottomInfoBlockRecomposeLambda(
    private val supportInfoState: State<SupportInfoState>,
    private val profilesState: State<ProfileListState>,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BottomInfoBlock(supportInfoState, profilesState, modifier)
    }
}
