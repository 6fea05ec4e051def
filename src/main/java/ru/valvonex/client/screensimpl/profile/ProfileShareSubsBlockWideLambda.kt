/*
 * Forwards the balance and TurkDiziState states, the callbacks, the language, the profile list
 * state and the modifier to ProfileShareSubsBlockWide.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.TurkDiziState

/**
 * Two parameters are renamed on the way, callbacks to callback and profilesState to
 * profileListState, and language is the only one passed as a plain value rather than a State.
 */
@Composable
private fun ProfileShareSubsBlockWideLambda(
    balanceState: State<BalanceState>,
    callbacks: ProfileInfoCallback,
    turkDiziState: State<TurkDiziState>,
    language: Language,
    profilesState: State<ProfileListState>,
    modifier: Modifier
) = ProfileShareSubsBlockWide(
    balanceState = balanceState,
    callback = callbacks,
    turkDiziState = turkDiziState,
    language = language,
    profileListState = profilesState,
    modifier = modifier
)
