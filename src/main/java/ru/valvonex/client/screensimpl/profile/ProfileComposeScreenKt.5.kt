package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.uikit.compose.compat.Linear
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTile
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTileParams
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
private fun NotificationsAndPromotionsTile(
    notificationsAndPromotionsStateProvider: State<ProfileNotificationsAndPromotionsState>,
    notificationsStateProvider: State<ProfileNotificationsState>,
    onNotificationsTileClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading both values here, outside remember, makes this tile recompose when either state
    // changes.
    val notificationsAndPromotions = notificationsAndPromotionsStateProvider.value
    val notificationsTileViewModel = notificationsStateProvider.value
    // Params are rebuilt only when either state value changes. The lambda reads the providers
    // again, but at this point they hold the same values as the two keys.
    val notificationsTileParams = remember(notificationsAndPromotions, notificationsTileViewModel) {
        DsKitBarTileParams(
            isLeading = true,
            isRtl = false,
            isClickable = true,
            text = notificationsAndPromotionsStateProvider.value.title,
            isSponsored = false,
            contentDescription = "",
            icon = SoleaItem(SoleaTypedItem.pull_16, SoleaColors.white),
            hasExclamation = notificationsStateProvider.value.hasUnread
        )
    }

    DsKitBarTile(
        params = notificationsTileParams,
        size = DsBarTile.Size.Ala,
        style = DsBarTile.Style.Default,
        attributForTesting = LocalScreen.current.format("NotificationsAndPromotionsTile"),
        modifier = modifier,
        onClick = onNotificationsTileClicked,
    )
}

@Composable
private fun OnboardingAndReferralTileBlock(
    context: Context,
    gridType: UiKitGridType,
    screenMinTabletOrientationThresholdDp: Dp,
    onResize: (UiKitGridType) -> Unit,
    orientationProvider: State<Orientation>,
    onboardingTileVisibillityProvider: State<Boolean>,
    referralTileVisibillityProvider: State<Boolean>,
    referralTileBadgeProvider: State<Boolean>,
    tileStateProvider: State<OnboardingReferralTileState>,
    exclamationTileStateProvider: State<ExclamationTileState>,
    welcomeCardStateProvider: State<WelcomeCardState>,
    showWelcomeCompactCard: Boolean,
    modifier: Modifier = Modifier,
) {
    // Screens narrower than 1160dp with the compact welcome card always stack the tiles vertically
    val orientation = if (showWelcomeCompactCard && screenWidthDp() < 1160.dp) {
        // The forced vertical orientation is also passed to ReferralTile below, so the tile lays
        // itself out for the same stacking as its container.
        Orientation.Vertical
    } else {
        // Otherwise the orientation comes from the provider.
        orientationProvider.value
    }
    Linear(
        orientation = orientation.linear,
        modifier = modifier,
    ) {
        val onboardingTileVisibillity = onboardingTileVisibillityProvider.value
        val referralTileVisibillity = referralTileVisibillityProvider.value
        val referralTileBadge = referralTileBadgeProvider.value
        val tileState = tileStateProvider.value
        val exclamationTile = exclamationTileStateProvider.value

        if (onboardingTileVisibillity) {
            // The tile reports a resize with the gridType captured in this composition. Any teaser
            // event from it counts as a resize.
            OnboardingTile(
                onResize = {
                    onResize(gridType)
                },
            )
        }
        if (referralTileVisibillity) {
            // Both tiles may be shown, one, or none; with none the Linear stays empty.
            ReferralTile(
                context = context,
                gridType = gridType,
                tileWidth = screenMinTabletOrientationThresholdDp,
                orientation = orientation,
                isCompact = showWelcomeCompactCard,
                state = tileState,
                exclamation = exclamationTile,
                isBadgeNeeded = referralTileBadge,
                onResize = onResize,
            )
        }
    }
}

@Composable
private fun OnboardingTile(
    onResize: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every event the teaser tile emits is forwarded as onResize, clicks included.
    DsKitTeaserTile(
        text = stringResource(R.string.onboarding_tile_text),
        size = DsTeaserTile.Size.Laralla,
        style = DsTeaserTile.Style.Haesh,
        attributForTesting = LocalScreen.current.format("OnboardingTile"),
        modifier = modifier,
        icon = SoleaItem(SoleaTypedItem.recommendations, SoleaColors.white),
        hasBadge = false,
        onEvent = onResize,
    )
}

@Composable
private fun ProfileInfoBlockNarrow(
    callback: ProfileInfoCallback,
    authDependentProfileFOFProvider: State<AuthDependentProfileState>,
    contactInfoStateProvider: State<ContactsState>,
    profileFOFProvider: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        val authDependentProfileState = authDependentProfileFOFProvider.value
        val contactsState = contactInfoStateProvider.value
        val profileFOF = profileFOFProvider.value
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 20.dp)
        ) {
            // With weight(1f) the name takes all free width, pushing the edit button to the end of
            // the row. When the name is hidden for unauthorized users, the button moves to the
            // start.
            if (authDependentProfileState.isViewsVisibleForAuthorized()) {
                ProfileNameBlock(
                    profileFOFProvider = profileFOFProvider,
                    modifier = Modifier.weight(1f),
                )
            }

            if (profileFOF.canEditProfile) {
                // The button is pinned to the top, so a multi-line name does not centre it
                // vertically.
                EditProfileButtonBlock(
                    callback = callback,
                    modifier = Modifier.align(Alignment.Top),
                )
            }
        }

        // Contacts appear only for the master profile with email allowed. If there is no current
        // profile, nothing is drawn below the name row.
        profileFOF.currentProfile?.let { currentProfile ->
            if (currentProfile.isMaster && contactsState.canShowEmail) {
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                top = 10.dp
                            )
                            .align(Alignment.Bottom)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(top = 7.dp)
                        ) {
                            AddEmailIcon(
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            // The add-email button is shown alongside the email text, not in place
                            // of it.
                            if (contactsState.canShowAddEmail) {
                                AddEmailButton(
                                    onAddEmailClick = callback.onAddEmailClick,
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                )
                            }

                            // Weighted children are measured after the unweighted ones, so the
                            // confirm button keeps its width and a long email shrinks instead.
                            // fill = false keeps a short email from stretching across the row.
                            EmailText(
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .padding(end = 8.dp),
                                contactInfoStateProvider = contactInfoStateProvider
                            )
                            // The confirm button appears only while the email is unconfirmed.
                            if (!contactsState.isConfirmed()) {
                                ConfirmButton(
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                    onConfirmClick = callback.onConfirmEmailClick,
                                )
                            }
                        }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(top = 4.dp, bottom = 0.dp)
                        ) {
                            PhoneIcon(
                                modifier = Modifier
                                    .padding(end = 6.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            // The add-phone button and the phone number are mutually exclusive;
                            // exactly one of them follows the icon.
                            if (contactsState.canShowAddPhone) {
                                AddPhoneButton(
                                    onAddPhoneClick = callback.onAddPhoneClick,
                                    modifier = Modifier
                                        .padding(end = 8.dp),
                                )
                            } else {
                                PhoneNumberText(
                                    contactInfoStateProvider = contactInfoStateProvider,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
