/*
 * Gathers all state holders of the profile screen plus the event callback, so that the screen can
 * be drawn through a single composable call with no arguments. The wrapper keeps no state of its
 * own and reads none of the values. It passes the State objects themselves to Screen, so all reads
 * happen inside Screen. Events raised inside Screen leave it only through fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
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
 * Holds thirteen State holders: start and stop, loading overlay, menu, auth-dependent content,
 * login button, balance, profiles, account info, subscriptions, tiles, support, notifications and
 * focus requests. It also holds fireEvent.
 */
internal class ProfileScreenComposable(
    private val startStopState: State<OnStartStopScreenState>,
    private val screenOverlayState: State<ScreenLoadingOverlayState>,
    private val menuState: State<MenuScreenState>,
    private val authDependentState: State<AuthDependentProfileState>,
    private val loginButtonState: State<LoginButtonState>,
    private val balanceState: State<BalanceState>,
    private val profilesState: State<ProfileListState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val tileListState: State<TileListState>,
    private val supportInfoState: State<SupportInfoState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val requestFocusState: State<ProfileScreenRequestFocusState>,
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match the parameter list of Screen.
        Screen(
            startStopState,
            screenOverlayState,
            menuState,
            authDependentState,
            loginButtonState,
            balanceState,
            profilesState,
            userAccountInfoState,
            subscriptionsTileState,
            tileListState,
            supportInfoState,
            profileNotificationsState,
            requestFocusState,
            fireEvent
        )
    }
}
