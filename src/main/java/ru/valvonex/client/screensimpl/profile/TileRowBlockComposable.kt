/*
 * Composable wrapper that takes the same parameters as TileRowBlock and passes each one through
 * unchanged: layout sizes, the dpad controller, the screen focus requester, the event callback,
 * the screen states and the share-subscription visibility flag.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.uikit.compose.DpadFocusController

/**
 * The seven screen states arrive as State holders, not as values. This wrapper reads none of them,
 * so a change in one does not invalidate this function's own scope, and TileRowBlock does all the
 * reading. The modifier parameter has no default, so every caller must pass one.
 */
@Composable
internal fun TileRowBlockComposable(
    columnWidth: Dp,
    startEndOffset: Dp,
    spacingBetweenColumns: Dp,
    dpad: DpadFocusController,
    screenFocus: ScreenFocusRequester,
    fireEvent: (ScreenEvent) -> Unit,
    authDependentState: State<AuthDependentProfileState?>,
    subscriptionsTileState: State<SubscriptionsTileState?>,
    userAccountInfoState: State<UserAccountInfoState?>,
    loginButtonState: State<LoginButtonState?>,
    profilesState: State<ProfileListState?>,
    tileListState: State<TileListState?>,
    profileNotificationsState: State<ProfileNotificationsState?>,
    isShareSubsVisible: Boolean,
    modifier: Modifier,
) {
    // Every argument is passed by name, so reordering TileRowBlock's parameters cannot silently
    // swap the three Dp values, which all share one type.
    TileRowBlock(
        columnWidth = columnWidth,
        startEndOffset = startEndOffset,
        spacingBetweenColumns = spacingBetweenColumns,
        dpad = dpad,
        screenFocus = screenFocus,
        fireEvent = fireEvent,
        authDependentState = authDependentState,
        subscriptionsTileState = subscriptionsTileState,
        userAccountInfoState = userAccountInfoState,
        loginButtonState = loginButtonState,
        profilesState = profilesState,
        tileListState = tileListState,
        profileNotificationsState = profileNotificationsState,
        isShareSubsVisible = isShareSubsVisible,
        modifier = modifier,
    )
}
