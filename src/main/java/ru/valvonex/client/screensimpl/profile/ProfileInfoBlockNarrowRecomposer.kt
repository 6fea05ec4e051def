/*
 * Bundles the callbacks, three state holders and a modifier for the narrow profile info block, and
 * forwards them to ProfileInfoBlockNarrow on invoke. The states are passed as State objects rather
 * than snapshots, so their values are read inside the callee at composition time, not when this
 * object is built.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.ContactsState

internal class ProfileInfoBlockNarrowRecomposer(
    private val callbacks: ProfileInfoCallback,
    private val authDependentState: State<AuthDependentProfileState>,
    private val contactsState: State<ContactsState>,
    private val profilesState: State<ProfileListState>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ProfileInfoBlockNarrow(
            callbacks,
            authDependentState,
            contactsState,
            profilesState,
            modifier,
        )
    }
}
