/*
 * Forwards the profile list state and the modifier to ProfileNameBlock, passing profilesState as
 * its state parameter without reading it.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState

@Composable
private fun ProfileNameBlockLambda(
    profilesState: State<ProfileListState>,
    modifier: Modifier
) = ProfileNameBlock(
    state = profilesState,
    modifier = modifier
)
