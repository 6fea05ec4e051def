/*
 * Places the profile screen's notifications, onboarding and referral tiles into a caller's
 * LinearScope, choosing which ones appear from the state values, the share-subscriptions flag and
 * the screen width. invoke makes the scope the receiver and runs _content. _content reads each
 * tile's visibility and builds sizing params for every tile from the horizontal or vertical
 * helper. It then emits the tiles in a fixed order, with zero-height spacers between them. Each
 * click handler is a small action object wrapping fireEvent, remembered per fireEvent so the same
 * instance is reused across recompositions.
 */
package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.uikit.compose.compat.LinearScope
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * Content of the onboarding and referral block on the profile screen.
 * Block consists of
 *  - [NotificationsAndPromotionsTile] - shown for shared subscriptions.
 *  - [OnboardingTile] - shown when [OnboardingTileState] is visible.
 *  - [ReferralProgramTile] - shown when [ReferralProgramTileState] is visible and subscriptions are not shared.
 */
internal class OnboardingAndReferralTileBlockContent(
    private val referralProgramTileState: State<ReferralProgramTileState>,
    private val onboardingTileState: State<OnboardingTileState>,
    private val isShareSubs: Boolean,
    private val orientation: Orientation,
    private val context: Context,
    private val gridType: UiKitGridType,
    private val authDependentState: State<AuthDependentProfileState>,
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val spacingBetweenColumns: Dp,
) {
    /**
     * Lets callers write content(scope); it only makes scope the receiver for _content.
     */
    @Composable
    operator fun invoke(scope: LinearScope) {
        with(scope) { _content() }
    }

    @Composable
    private fun LinearScope._content() {
        val density = LocalDensity.current
        // Reading value during composition subscribes this block to both states, so a change in
        // either tile's visibility recomposes it.
        val referralTileIsVisible = referralProgramTileState.value.isVisible()
        val onboardingTileIsVisible = onboardingTileState.value.isVisible()
        // Wide screen narrower than 1160dp with shared subscriptions
        val isWideShareSubsScreen = screenWidthDp() < 1160.dp && isWideScreen() && isShareSubs
        // In horizontal layout the notifications tile is sized by whether onboarding is visible;
        // in vertical layout it is sized by isShareSubs.
        val notificationParams = if (orientation == Orientation.Horizontal) {
            rememberCommonHorizTileParams(
                density,
                context,
                gridType,
                onboardingTileIsVisible,
            )
        } else {
            rememberCommonVerticalTileParams(
                density,
                context,
                gridType,
                isShareSubs,
            )
        }
        // Horizontally, onboarding is sized against referral visibility, the mirror of how the
        // other two tiles are sized against onboarding.
        val onboardingParams = if (orientation == Orientation.Horizontal) {
            rememberCommonHorizTileParams(
                density,
                context,
                gridType,
                referralTileIsVisible,
            )
        } else {
            rememberCommonVerticalTileParams(
                density,
                context,
                gridType,
                isShareSubs,
            )
        }
        // Built from the same arguments as notificationParams, so both tiles get equal sizing.
        val referralParams = if (orientation == Orientation.Horizontal) {
            rememberCommonHorizTileParams(
                density,
                context,
                gridType,
                onboardingTileIsVisible,
            )
        } else {
            rememberCommonVerticalTileParams(
                density,
                context,
                gridType,
                isShareSubs,
            )
        }

        // Notifications show only with shared subscriptions, and then either on a wide screen or
        // when isViewsVisibleForAuthorized is false. For example, shared subscriptions on a screen
        // that is not wide, with that flag true, show no notifications tile.
        if ((isShareSubs && isWideScreen()) || (isShareSubs && !authDependentState.value.isViewsVisibleForAuthorized())) {
            val modifier1 = remember(notificationParams) {
                NotificationsTilePaddingModifier(notificationParams)
            }
            // On a wide screen under 1160dp with shared subscriptions, the params-based modifier
            // is swapped for a no-op and the top padding is a fixed 24.dp. Otherwise the padding
            // modifier and notificationParams.paddingTop apply.
            val modifier2 = conditional(
                modifier = Modifier,
                condition = isWideShareSubsScreen,
                ifTrue = NotificationsTileNoOp,
                ifFalse = modifier1,
            ).padding(top = if (!isWideShareSubsScreen) notificationParams.paddingTop else 24.dp)
            // Keyed on fireEvent, so the handler is rebuilt only when that callback instance
            // changes.
            val onClick = remember(fireEvent) { NotificationsTileClickAction(fireEvent) }
            NotificationsAndPromotionsTile(
                notificationsAndPromotionsStateProvider = notificationsAndPromotionsState,
                notificationsStateProvider = profileNotificationsState,
                onNotificationsTileClicked = onClick,
                modifier = modifier2,
            )
        }
        // Gap between notifications and onboarding, emitted only in the wide shared-subscriptions
        // case, where both tiles are shown. It has zero height, so in vertical layout it adds no
        // space.
        val isShareSubsWideSpacer = onboardingTileIsVisible && isShareSubs && isWideScreen()
        if (isShareSubsWideSpacer) {
            Spacer(modifier = if (orientation == Orientation.Horizontal) Modifier.height(0.dp).width(spacingBetweenColumns) else Modifier.height(0.dp))
        }
        if (onboardingTileIsVisible) {
            val modifier1 = remember(onboardingParams) {
                OnboardingTileWidthModifier(onboardingParams)
            }
            // Same wide-screen rule as the notifications tile: a no-op replaces the width
            // modifier, and the top padding becomes 24.dp.
            val modifier2 = conditional(
                modifier = Modifier,
                condition = isWideShareSubsScreen,
                ifTrue = OnboardingTileNoOp,
                ifFalse = modifier1,
            ).padding(top = if (!isWideShareSubsScreen) onboardingParams.paddingTop else 24.dp)
            val onClick = remember(fireEvent) { OnboardingClickAction(fireEvent) }
            OnboardingTile(
                onClick = onClick,
                modifier = modifier2,
            )
        }
        // Placed only when onboarding and referral visibility are both true; in horizontal layout
        // it is spacingBetweenColumns wide.
        if (onboardingTileIsVisible && referralTileIsVisible) {
            Spacer(modifier = if (orientation == Orientation.Horizontal) Modifier.height(0.dp).width(spacingBetweenColumns) else Modifier.height(0.dp))
        }
        // Referral never shows with shared subscriptions. It takes its width and top padding
        // straight from referralParams, with no wide-screen branch.
        if (referralTileIsVisible && !isShareSubs) {
            val modifier = Modifier
                .width(referralParams.width)
                .padding(top = referralParams.paddingTop)
            val onClick = remember(fireEvent) { ReferralProgramClickAction(fireEvent) }
            ReferralProgramTile(onClick, modifier)
        }
    }
}
