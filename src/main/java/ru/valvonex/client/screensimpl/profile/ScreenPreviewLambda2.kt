package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.ProfileScreenRequestFocusState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.TileListState

/**
 * Preview only: every state starts from its default, and fireEvent drops all events, so clicks do
 * nothing here.
 */
@Preview
@Composable
fun ScreenPreview() {
    // remember keeps each state holder across recompositions, so a value set on one survives the
    // next redraw instead of resetting.
    Screen(
        menuState =  remember { mutableStateOf(MenuScreenState()) },
        stopped = remember { mutableStateOf(OnStartStopScreenState(1, 0)) },
        loadingOverlay = remember { mutableStateOf(ScreenLoadingOverlayState(false)) },
        authDependentProfileState =  remember { mutableStateOf(AuthDependentProfileState()) },
        loginButtonState = remember { mutableStateOf(LoginButtonState()) },
        balanceState = remember { mutableStateOf(BalanceState()) },
        profileListState = remember { mutableStateOf(ProfileListState()) },
        userAccountInfoState = remember { mutableStateOf(UserAccountInfoState()) },
        subscriptionsTileState = remember { mutableStateOf(SubscriptionsTileState()) },
        tilesState = remember { mutableStateOf(TileListState()) },
        supportInfoState = remember { mutableStateOf(SupportInfoState()) },
        notificationsState = remember { mutableStateOf(ProfileNotificationsState()) },
        screenFocus = remember { mutableStateOf(ProfileScreenRequestFocusState()) },
        fireEvent = {},
    )
}
