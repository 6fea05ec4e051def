/*
 * Holds the profile screen's eighteen state holders and its event callback. On invoke it passes
 * all of them unchanged to the Screen composable. It stores the State objects rather than their
 * values, so each current value is read only where Screen reads it. ScreenPreviewLambda makes the
 * same Screen call with locally remembered states and a handler that ignores events.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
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

// Recomposes the profile screen with the captured arguments.
internal class ScreenContentLambda(
    private val startStopState: State<OnStartStopScreenState>,
    private val screenOverlayState: State<ScreenLoadingOverlayState>,
    private val scrollToTop: MutableState<Boolean>,
    private val scrollScreenState: State<ScrollScreenState>,
    private val authDependentState: State<AuthDependentProfileState>,
    private val featureToggleState: State<FeatureToggleState>,
    private val loginButtonState: State<LoginButtonState>,
    private val contactsState: State<ContactsState>,
    private val balanceState: State<BalanceState>,
    private val profilesState: State<ProfileListState>,
    private val turkDiziState: State<TurkDiziState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val subscriptionsTileState: State<SubscriptionsTileState>,
    private val referralProgramTileState: State<ReferralProgramTileState>,
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val onboardingTileState: State<OnboardingTileState>,
    private val tileListState: State<TileListState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    /**
     * invoke reads no .value itself. A change to one of these states is therefore picked up by the
     * code inside Screen that reads it, not by a read in this scope.
     */
    @Composable
    fun invoke() {
        // The arguments are positional, so they must follow Screen's parameter order, and the
        // preview passes them in the same order. scrollToTop is the only holder typed
        // MutableState, so it is the one Screen could write back through. fireEvent is the path by
        // which the screen hands ScreenEvents outward.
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
            fireEvent
        )
    }
}
