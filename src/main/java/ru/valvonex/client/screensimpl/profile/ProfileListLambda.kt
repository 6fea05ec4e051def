/*
 * Forwards the profile list state, the avatar click handler taking an Int, and the modifier to
 * ProfileList, passing profilesState as its state parameter.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.screens.state.ProfileListState

@Composable
private fun ProfileListLambda(
    profilesState: State<ProfileListState>,
    onAvatarClick: (Int) -> Unit,
    modifier: Modifier
) = ProfileList(
    state = profilesState,
    onAvatarClick = onAvatarClick,
    modifier = modifier
)
