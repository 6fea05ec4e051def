package ru.valvonex.client.screensimpl.profile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.dskt.generated.organism.DsBrickTile
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTile
import ru.valvonex.uikit.compose.ds.bartile.DsKitBarTileParams
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
private fun ProfileShareSubsBlockWide(
    balanceState: State<BalanceState>,
    callback: ProfileInfoCallback,
    turkDiziState: State<TurkDiziState>,
    language: Language,
    profileListState: State<ProfileListState>,
    modifier: Modifier = Modifier
) {
    // May be null; the avatar gets it as is, while the text and icon description fall back to an
    // empty string.
    val title = profileListState.value.currentProfile?.title
    Row(
        modifier = modifier.padding(top = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarUrl = profileListState.value.currentProfile?.avatar?.image?.url
        // Treated as solid when there is no current profile or no avatar.
        val isSolid = profileListState.value.currentProfile?.avatar?.isSolid() ?: true
        DsKitAvatar(
            screenWidthDp(),
            DsKitAvatarParameters(
                DsKitAvatarProfile(avatarUrl, name = title, isSolid = isSolid),
                DsKitAvatarSettings(isClickable = true, isSelected = false, isLocked = false, hasBadge = false)
            ),
            "",
            Modifier.align(Alignment.CenterVertically),
            DsAvatar.Size.Cloven,
            onClick = callback.onProfileEditClick
        )
        // weight(1f) gives this column the width left over after the avatar and the trailing
        // tiles. The avatar, this column, the title and the icon all call onProfileEditClick, so
        // the whole area opens profile editing.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 24.dp)
                .align(Alignment.CenterVertically)
                .combinedClickable(callback.onProfileEditClick)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                DsKitTextView(
                    DsTypo.thebe,
                    DsColor.sofia.color,
                    LocalScreen.current.format("Nick"),
                    Modifier
                        .combinedClickable(callback.onProfileEditClick)
                        .weight(1f, fill = false),
                    text = title ?: "",
                    maxLines = 1,
                    ellipsize = true,
                    adjustFontSize = true
                )
                Image(
                    painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.edit_16, SoleaColors.axum), 1f),
                    contentDescription = stringResource(2131954205, title ?: ""),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .combinedClickable(callback.onProfileEditClick),
                    contentScale = ContentScale.Fit
                )
            }
            // The balance line is hidden when the balance is zero.
            if (!balanceState.value.isZero) {
                DsKitTextView(
                    DsTypo.metioche,
                    DsColor.axum.color,
                    LocalScreen.current.format("Balance"),
                    Modifier.padding(top = 8.dp),
                    text = stringResource(2131954186, balanceState.value.balance),
                    maxLines = 1,
                    ellipsize = true,
                    adjustFontSize = true
                )
            }
        }
        // The language button and its gap appear only when available; the gap is 8dp below 880dp
        // and 24dp otherwise.
        if (turkDiziState.value.available) {
            SwitchLanguageButton(
                language,
                Modifier.width(72.dp).align(Alignment.CenterVertically),
                callback.onSwitchLanguageClick
            )
            // narrower gap on screens below 880dp
            Spacer(Modifier.width(if (screenWidthDp() < 880.dp) 8.dp else 24.dp))
        }
        // When disabled, the tile stretches to the row height with the Sybre size; when enabled,
        // it keeps its own height with the Pest size.
        val enabled = turkDiziState.value.enabled
        SwitchAccountTile(
            Modifier
                .conditional(!enabled, { fillMaxHeight() }, null)
                .align(Alignment.CenterVertically)
                .testTag("ProfileCompose-SwitchAccountTile"),
            if (enabled) DsButton.Size.Pest else DsButton.Size.Sybre,
            callback.onSwitchAccountClick
        )
    }
}

@Composable
private fun ReferralProgramTile(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(2131954222)
    // Built once with no keys and kept across recompositions, so title is read only on the first
    // composition.
    val params = remember {
        DsKitBarTileParams(
            true,
            false,
            true,
            title,
            false,
            "",
            SoleaItem(SoleaTypedItem.referral_16, SoleaColors.white),
            false
        )
    }
    DsKitBarTile(
        params,
        DsBarTile.Size.Ala,
        DsBarTile.Style.Default,
        LocalScreen.current.format("ReferralProgramTile"),
        modifier,
        onClick
    )
}

@Composable
private fun ShareSubsBlock(
    context: Context,
    gridType: UiKitGridType,
    onShareClick: (UserAccountInfoState) -> Unit,
    isWide: Boolean,
    userAccountInfoState: State<UserAccountInfoState>,
    modifier: Modifier = Modifier
) {
    // the tile is shown here only on wide screens narrower than 880dp
    val isMediumWidth = isWide && isWideScreen() && screenWidthDp() < 880.dp
    // Emits nothing unless the width is medium and there is a share action or a load in progress;
    // modifier is then never applied.
    if (isMediumWidth && (userAccountInfoState.value.shareAction != null || userAccountInfoState.value.isLoading)) {
        Box(modifier) {
            // Only paddingTop is used from the horizontal subscription tile params, with all three
            // flags false, as the share tile's top offset.
            val paddingTop = rememberSubscriptionHorizTileParams(
                LocalDensity.current,
                context,
                gridType,
                false,
                false,
                false
            ).paddingTop
            ShareSubscriptionTile(
                userAccountInfoState,
                DsBrickTile.Size.Zati,
                DsBrickTile.Style.Burrow,
                remember(onShareClick, userAccountInfoState) {
                    { onShareClick(userAccountInfoState.value) }
                },
                Modifier.fillMaxWidth().padding(top = paddingTop)
            )
        }
    }
}
