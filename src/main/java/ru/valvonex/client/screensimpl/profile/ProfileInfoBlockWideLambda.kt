/*
 * Wraps ProfileInfoBlockWide in a composable with the same parameters, forwarding the callbacks,
 * the auth-dependent, contacts and profile list states, and the modifier unchanged.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.ContactsState

/**
 * The State objects are passed on unread, so this wrapper reads none of their values itself.
 */
@Composable
private fun ProfileInfoBlockWideLambda(
    callbacks: ProfileInfoCallback,
    authDependentState: State<AuthDependentProfileState>,
    contactsState: State<ContactsState>,
    profilesState: State<ProfileListState>,
    modifier: Modifier
) = ProfileInfoBlockWide(
    callbacks = callbacks,
    authDependentState = authDependentState,
    contactsState = contactsState,
    profilesState = profilesState,
    modifier = modifier
)
