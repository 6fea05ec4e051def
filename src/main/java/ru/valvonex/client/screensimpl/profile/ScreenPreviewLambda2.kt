/*
 * Renders the Screen composable in the IDE preview by building every input it takes right here,
 * with no view model behind it. Each input is a mutableStateOf wrapped in remember, so the preview
 * keeps one holder per parameter across recompositions. Nothing in the file writes to those
 * holders after creating them, so the rendered state stays as constructed.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.FeatureToggleState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.ScrollScreenState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.models.screen.state.TurkDiziState

/**
 * Preview only: every state starts from its default, and onEvent drops all events, so clicks do
 * nothing here.
 */
@Preview
@Composable
fun ScreenPreview() {
    // Every argument is a State holder rather than a plain value, because that is the form
    // Screen's parameters take. OnStartStopScreenState gets its two integers exactly as written,
    // while the overlay and scroll-to-top inputs are both passed false. If a new parameter is
    // added to Screen, a matching remembered holder must be added here, or the preview stops
    // compiling.
    Screen(
        onStartStopState = remember { mutableStateOf(OnStartStopScreenState(1, 0)) },
        screenLoadingOverlayState = remember { mutableStateOf(ScreenLoadingOverlayState(false)) },
        scrollToTopState = remember { mutableStateOf(false) },
        scrollScreenState = remember { mutableStateOf(ScrollScreenState()) },
        authDependentProfileState =  remember { mutableStateOf(AuthDependentProfileState()) },
        featureToggleState = remember { mutableStateOf(FeatureToggleState()) },
        loginButtonState = remember { mutableStateOf(LoginButtonState()) },
        contactsState = remember { mutableStateOf(ContactsState()) },
        balanceState = remember { mutableStateOf(BalanceState()) },
        profileListState = remember { mutableStateOf(ProfileListState()) },
        turkDiziState = remember { mutableStateOf(TurkDiziState()) },
        userAccountInfoState = remember { mutableStateOf(UserAccountInfoState()) },
        subscriptionsTileState = remember { mutableStateOf(SubscriptionsTileState()) },
        referralProgramTileState = remember { mutableStateOf(ReferralProgramTileState()) },
        profileNotificationsAndPromotionsState = remember { mutableStateOf(ProfileNotificationsAndPromotionsState()) },
        onboardingTileState = remember { mutableStateOf(OnboardingTileState()) },
        tileListState = remember { mutableStateOf(TileListState()) },
        profileNotificationsState = remember { mutableStateOf(ProfileNotificationsState()) },
        onEvent = {},
    )
}
