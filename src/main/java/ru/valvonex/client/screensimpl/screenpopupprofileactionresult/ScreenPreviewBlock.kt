/*
 * Renders Screen with sample state and an event handler that does nothing, so no live data is
 * needed.
 */
package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState

@Composable
private fun ScreenPreview() {
    // remember keeps these state holders across recompositions.
    val startScreenState = remember { mutableStateOf(OnStartStopScreenState(0, 0)) }
    // apply sets a sample description on a default state.
    val profileActionResultState = remember { mutableStateOf(ProfileActionResultState().apply {
        description = "Текст ошибки. Contains SSL."
    }) }

    // Events fired by the screen go to PreviewEventHandler, which discards them.
    Screen(
        startScreenState = startScreenState,
        profileActionState = profileActionResultState,
        fireEvent = PreviewEventHandler
    )
}
