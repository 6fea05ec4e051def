package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Narrow profile header: settings button, avatar and notifications button share one row, then the
 * nickname with an edit icon, then the balance only when it is not zero. Reading each State's
 * value here makes the block recompose when that state changes.
 */
@Composable
private fun ProfileShareSubsBlockNarrow(
    callback: ProfileInfoCallback,
    currentProfileState: State<ProfileListState>,
    newBalanceState: State<BalanceState>,
    profileNotificationsBadgeState: State<ProfileNotificationsState>,
    modifier: Modifier = Modifier,
) {

    // currentProfile may be null, so the title, avatar image and solid flag below all have
    // fallbacks.
    val currentProfile: ProfileState? = currentProfileState.value.currentProfile
    val title = currentProfile?.title
    // With no profile or no avatar, the avatar is drawn as solid.
    val isSolid = currentProfile?.avatar?.isSolid ?: true


    Box(
        modifier = modifier
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The three children are aligned CenterStart, Center and CenterEnd inside one
            // full-width Box, so the avatar stays centred whatever size the side buttons have.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                DsKitButton(
                    size = DsButton.Size.Reiko,
                    style = DsButton.Style.Makoto,
                    iconMode = DsButton.IconMode.OnlyIcon,
                    item = SoleaItem(SoleaTypedItem.settings_16),
                    onClick = callback.onSettingsClick,
                    testTag = "ProfileCompose-ButtonSettings",
                    isDark = true,
                    inProgress = true,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(40.dp),
                )
                DsKitAvatar(
                    size = DsAvatar.Size.Cloven,
                    params = DsKitAvatarParameters(
                        DsKitAvatarProfile(
                            image = currentProfile?.avatar?.image?.url,
                            isSolid = isSolid,
                            name = title
                        ), DsKitAvatarSettings(
                            isAllowInteractions = true,
                            isAllowHoverAnimation = false
                        )
                    ),
                    testTag = "",
                    width = screenWidthDp(),
                    onClick = callback.onProfileEditClick,
                    modifier = Modifier.align(Alignment.Center)
                )

                // The red flag follows hasUnread and updates on recomposition.
                DsKitButton(
                    size = DsButton.Size.Reiko,
                    style = DsButton.Style.Makoto,
                    item = SoleaItem(SoleaTypedItem.pull_16),
                    testTag = "ProfileCompose-ButtonNotifications",
                    isRedFlag = profileNotificationsBadgeState.value.hasUnread,
                    iconMode = DsButton.IconMode.OnlyIcon,
                    onClick = callback.onNotificationsClick,
                    isDark = true,
                    inProgress = true,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(40.dp),
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, false) lets a long nickname shrink inside the row instead of pushing
                // the edit icon out, and maxLines = 1 keeps it to one line. A null title shows as
                // empty text.
                DsKitTextView(
                    text = title ?: "",
                    typo = DsTypo.crephusa,
                    maxLines = 1,
                    modifier = Modifier
                        .combinedClickable(onClick = callback.onProfileEditClick)
                        .weight(1f, false),
                    textColor = DsColor.sofia.color,
                    testTag = LocalScreen.current.format("Nick"),
                )
                // The icon calls the same onProfileEditClick as the nickname and avatar. Its
                // content description is built from the title, with the same empty fallback.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .combinedClickable(callback.onProfileEditClick),
                    painter = SoleaItem(SoleaTypedItem.edit_16, SoleaColors.axum).rememberSoleaPainter(1f),
                    contentDescription = stringResource(R.string.de_compose_profile_nickname_edit_test_tag, title ?: ""),
                    contentScale = ContentScale.Crop
                )
            }
            // A zero balance leaves out the whole line, including its top padding, so the column
            // ends at the nickname row.
            if (!newBalanceState.value.isZero) {
                DsKitTextView(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .combinedClickable(onClick = callback.onProfileEditClick),
                    maxLines = 1,
                    typo = DsTypo.metioche,
                    textColor = DsColor.axum.color,
                    text = stringResource(
                        R.string.de_compose_profile_balance,
                        newBalanceState.value.balance
                    ),
                    testTag = LocalScreen.current.format("Balance"),
                )
            }
        }
    }
}
