package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf

import ru.valvonex.client.arch.screen.BaseComposeScreen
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

class ProfileComposeScreen : BaseComposeScreen(ProfileScreenPresenter::class.java) {

    /**
     * Held outside composition so onScrollToTop can set it from outside the UI tree. Passing the
     * MutableState itself lets Screen write it as well.
     */
    private val scrollToTop = mutableStateOf(false)

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        // Each collectAsState needs an initial value. These defaults are rendered until the
        // presenter emits the matching state type.
        val onStartStopState = provider.ofType(OnStartStopScreenState::class.java)
            .collectAsState(OnStartStopScreenState(0, 0))
        val screenLoadingOverlayState = provider.ofType(ScreenLoadingOverlayState::class.java)
            .collectAsState(ScreenLoadingOverlayState(false))
        val authDependentProfileState = provider.ofType(AuthDependentProfileState::class.java)
            .collectAsState(AuthDependentProfileState())
        val loginButtonState = provider.ofType(LoginButtonState::class.java)
            .collectAsState(LoginButtonState())
        val contactsState = provider.ofType(ContactsState::class.java)
            .collectAsState(ContactsState())
        val balanceState = provider.ofType(BalanceState::class.java)
            .collectAsState(BalanceState())
        val profileListState = provider.ofType(ProfileListState::class.java)
            .collectAsState(ProfileListState())
        // Starts with isLoading = true so the first frames show account data as loading rather
        // than as an empty account.
        val userAccountInfoState = provider.ofType(UserAccountInfoState::class.java)
            .collectAsState(UserAccountInfoState.INITIAL_State().apply { isLoading = true })
        val turkDiziState = provider.ofType(TurkDiziState::class.java)
            .collectAsState(TurkDiziState())
        val subscriptionsTileState = provider.ofType(SubscriptionsTileState::class.java)
            .collectAsState(SubscriptionsTileState())
        val referralProgramTileState = provider.ofType(ReferralProgramTileState::class.java)
            .collectAsState(ReferralProgramTileState())
        val profileNotificationsAndPromotionsState = provider.ofType(ProfileNotificationsAndPromotionsState::class.java)
            .collectAsState(ProfileNotificationsAndPromotionsState())
        val onboardingTileState = provider.ofType(OnboardingTileState::class.java)
            .collectAsState(OnboardingTileState())
        val tileListState = provider.ofType(TileListState::class.java)
            .collectAsState(TileListState())
        val scrollScreenState = provider.ofType(ScrollScreenState::class.java)
            .collectAsState(ScrollScreenState())
        val profileNotificationsState = provider.ofType(ProfileNotificationsState::class.java)
            .collectAsState(ProfileNotificationsState())
        val featureToggleState = provider.ofType(FeatureToggleState::class.java)
            .collectAsState(FeatureToggleState())

        // State holders are passed instead of their values, so each value is read inside Screen. A
        // new emission recomposes where it is read, not this whole function.
        Screen(
            onStartStopState = onStartStopState,
            screenLoadingOverlayState = screenLoadingOverlayState,
            scrollToTopState = scrollToTop,
            scrollScreenState = scrollScreenState,
            authDependentProfileState = authDependentProfileState,
            featureToggleState = featureToggleState,
            loginButtonState = loginButtonState,
            contactsState = contactsState,
            balanceState = balanceState,
            profileListState = profileListState,
            turkDiziState = turkDiziState,
            userAccountInfoState = userAccountInfoState,
            subscriptionsTileState = subscriptionsTileState,
            referralProgramTileState = referralProgramTileState,
            profileNotificationsAndPromotionsState = profileNotificationsAndPromotionsState,
            onboardingTileState = onboardingTileState,
            tileListState = tileListState,
            profileNotificationsState = profileNotificationsState,
            onEvent = { fireEvent(it) },
        )
    }

    /**
     * Only sets the flag to true. This method never clears it.
     */
    override fun onScrollToTop() {
        scrollToTop.value = true
    }
}
