/*
 * Composable wrapper that hands the profile callbacks, the profile list, balance and notification
 * states, and the modifier to ProfileShareSubsBlockNarrow under the same parameter names.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ProfileNotificationsState

/**
 * Every argument is forwarded as is, and the State holders stay unread here.
 */
@Composable
private fun ProfileShareSubsBlockNarrowLambda(
    callbacks: ProfileInfoCallback,
    profilesState: State<ProfileListState>,
    balanceState: State<BalanceState>,
    profileNotificationsState: State<ProfileNotificationsState>,
    modifier: Modifier
) = ProfileShareSubsBlockNarrow(
    callbacks = callbacks,
    profilesState = profilesState,
    balanceState = balanceState,
    profileNotificationsState = profileNotificationsState,
    modifier = modifier
)
