/*
 * Compose screen bound to VerimatrixProfileScreenPresenter that collects the
 * VerimatrixProfileState stream from the provider and hands it to Screen.
 */
package ru.valvonex.client.screensimpl.verimatrixprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.VerimatrixProfileState

class VerimatrixProfileScreen : BaseComposeScreen(VerimatrixProfileScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The default VerimatrixProfileState is the initial value, so the first composition has a
        // state before the flow emits.
        val profileState = provider.ofType(VerimatrixProfileState::class.java).collectAsState(
            VerimatrixProfileState()
        )
        // Passes the State wrapper rather than its value, which defers the read to Screen.
        Screen(profileState)
    }

    @Composable
    fun Screen(
        profileState: State<VerimatrixProfileState>
    ) {
        // Renders nothing; the state is collected but not displayed.
    }
}
