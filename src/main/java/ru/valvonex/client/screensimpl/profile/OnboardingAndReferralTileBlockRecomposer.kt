/*
 * Holds every input of the onboarding and referral block and, when invoked as a composable,
 * forwards them to OnboardingAndReferralTileBlock, so the block can be handed around as a
 * parameterless call. Orientation and the tile states stay as State holders, leaving their reads
 * to the callee, while isShareSubs and modifier are fixed when this object is built.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

internal class OnboardingAndReferralTileBlockRecomposer(
    private val context: Context,
    private val gridType: UiKitGridType,
    private val spacingBetweenColumns: Dp,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val contentOrientation: State<Orientation>,
    private val referralProgramTileState: State<ReferralProgramTileState>,
    private val onboardingTileState: State<OnboardingTileState>,
    private val authDependentState: State<AuthDependentProfileState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val turkDiziState: State<TurkDiziState>,
    private val isShareSubs: Boolean,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must follow OnboardingAndReferralTileBlock's
        // parameter order whenever either side changes.
        OnboardingAndReferralTileBlock(
            context,
            gridType,
            spacingBetweenColumns,
            fireEvent,
            contentOrientation,
            referralProgramTileState,
            onboardingTileState,
            authDependentState,
            profileNotificationsState,
            notificationsAndPromotionsState,
            turkDiziState,
            isShareSubs,
            modifier,
        )
    }
}
