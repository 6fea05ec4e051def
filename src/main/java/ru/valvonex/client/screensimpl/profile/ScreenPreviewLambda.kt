/*
 * Composes the profile screen for preview using states created on the spot. Each state is built
 * once through remember and mutableStateOf, nearly all from no-argument constructors. The whole
 * set goes to the same Screen call that ScreenContentLambda makes, together with a handler whose
 * invoke does nothing.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

// Renders the profile screen with default states for preview.
internal class ScreenPreviewLambda {
    @Composable
    fun invoke() {
        // remember keeps each holder across recompositions. Without it, every recomposition would
        // build fresh holders and reset any change back to these starting values. The start/stop
        // state is built from the explicit arguments 1 and 0 as they stand.
        val startStopState = remember { mutableStateOf(OnStartStopScreenState(1, 0)) }
        // The loading overlay is the other state built with an argument, here false.
        val screenOverlayState = remember { mutableStateOf(ScreenLoadingOverlayState(false)) }
        // From here on, every state except scrollToTop uses its no-argument constructor, so the
        // preview shows whatever those defaults produce.
        val authDependentState = remember { mutableStateOf(AuthDependentProfileState()) }
        val loginButtonState = remember { mutableStateOf(LoginButtonState()) }
        val contactsState = remember { mutableStateOf(ContactsState()) }
        val balanceState = remember { mutableStateOf(BalanceState()) }
        val turkDiziState = remember { mutableStateOf(TurkDiziState()) }
        val profilesState = remember { mutableStateOf(ProfileListState()) }
        val userAccountInfoState = remember { mutableStateOf(UserAccountInfoState()) }
        val subscriptionsTileState = remember { mutableStateOf(SubscriptionsTileState()) }
        val referralProgramTileState = remember { mutableStateOf(ReferralProgramTileState()) }
        val notificationsAndPromotionsState = remember { mutableStateOf(ProfileNotificationsAndPromotionsState()) }
        val onboardingTileState = remember { mutableStateOf(OnboardingTileState()) }
        val tileListState = remember { mutableStateOf(TileListState()) }
        // scrollToTop starts false and is the one holder Screen receives as a MutableState.
        val scrollToTop = remember { mutableStateOf(false) }
        val scrollScreenState = remember { mutableStateOf(ScrollScreenState()) }
        val profileNotificationsState = remember { mutableStateOf(ProfileNotificationsState()) }
        val featureToggleState = remember { mutableStateOf(FeatureToggleState()) }

        // The argument order matches ScreenContentLambda. ScreenPreviewEventLambda is passed as
        // fireEvent, and its invoke body is empty, so any event raised in the preview goes
        // nowhere.
        Screen(
            startStopState,
            screenOverlayState,
            scrollToTop,
            scrollScreenState,
            authDependentState,
            featureToggleState,
            loginButtonState,
            contactsState,
            balanceState,
            profilesState,
            turkDiziState,
            userAccountInfoState,
            subscriptionsTileState,
            referralProgramTileState,
            notificationsAndPromotionsState,
            onboardingTileState,
            tileListState,
            profileNotificationsState,
            ScreenPreviewEventLambda
        )
    }
}
