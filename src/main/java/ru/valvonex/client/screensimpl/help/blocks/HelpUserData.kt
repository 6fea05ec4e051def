/*
 * Renders the help screen's profile block (user id, account status) and device block (app version)
 * side by side, both reading one UserDataState. HelpUserData sizes each block from the even grid
 * through GridHelper, turning its pixel results into dp with the current density, and spaces the
 * blocks by the grid's column margin. Every label and value line goes through Info, which emits
 * nothing when its value is null or blank or when it is told to hide.
 */
package ru.valvonex.client.screensimpl.help.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun DeviceInfo(
    userDataState: State<UserDataState>,
    modifier: Modifier = Modifier,
) {
    // Reading value here makes this composable recompose whenever the shared user data state
    // changes.
    val userData = userDataState.value
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DsKitTextView(
            typeface = DsTypo.melia,
            textColor = DsColor.sofia.color,
            testTag = "",
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(id = R.string.device_settings_app_version_label)
        )
        // This is the block's only row, so a blank appVersion leaves just the header visible.
        Info(
            text = stringResource(id = R.string.device_settings_app_version),
            extra = userData.appVersion
        )
    }
}

@Composable
fun HelpUserData(
    userDataState: State<UserDataState>,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The width and margin lookups both use this one grid type so the blocks and the gap follow
    // the same columns; the integer halving floors, so 5 columns give each block 2.
    val gridType = UiKitGridType.EVEN.value

    // Each block takes half of the grid's columns
    val itemWidth = with(density) { (
        GridHelper.getItemWidth(
            context,
            gridType,
            GridHelper.getColumnsCount(gridType, context) / 2
        )
    ).toDp() }
    // The gap between the two blocks equals the grid's margin between columns, converted from
    // pixels to dp.
    val spacerWidth = with(density) { (
        GridHelper.getMarginBetweenColumns(
            gridType,
            context
        )
    ).toDp() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacerWidth),
        verticalAlignment = Alignment.Top
    ) {
        UserInfo(
            modifier = Modifier.width(itemWidth),
            userDataState = userDataState
        )
        DeviceInfo(
            modifier = Modifier.width(itemWidth),
            userDataState = userDataState
        )
    }
}

@Composable
fun Info(
    text: String,
    extra: String?,
    modifier: Modifier = Modifier,
    height: Dp = 20.dp,
    needShowInfo: Boolean = true,
    testTagPrefix: String = "Info"
) {
    // Returning early emits no Row, so a hidden or empty line takes no height in the parent
    // column; an extra of "  " counts as blank and is skipped.
    if (!needShowInfo || extra.isNullOrBlank()) return
    Row(
        modifier = modifier.height(height),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        val currentTypeface = DsTypo.metioche
        DsKitTextView(
            typeface = currentTypeface,
            textColor = DsColor.axum.color,
            testTag = "${testTagPrefix}_Text",
            text = text
        )
        // The value may wrap to two lines, but the row height is fixed by the height parameter, so
        // callers expecting wrapped text pass a taller height.
        DsKitTextView(
            typeface = currentTypeface,
            textColor = DsColor.sofia.color,
            lines = 2,
            testTag = "${testTagPrefix}_Extra",
            text = extra
        )
    }
}

@Composable
fun UserInfo(
    userDataState: State<UserDataState>,
    modifier: Modifier = Modifier
) {
    val userData = userDataState.value
    // When HelpUserData passes width(itemWidth), that fixed width comes earlier in the chain, so
    // fillMaxWidth fills only up to it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DsKitTextView(
            typeface = DsTypo.melia,
            textColor = DsColor.sofia.color,
            testTag = "",
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(id = R.string.common_profile)
        )
        Info(
            text = stringResource(id = R.string.device_settings_uid_label),
            extra = userData.uId,
            testTagPrefix = "UserInfo-Uid"
        )
        // Shown only when showAuthInfo is true and authInfo is not blank; 40.dp is twice the
        // default, leaving room for the two-line value.
        Info(
            text = stringResource(id = R.string.device_settings_account_status_label),
            extra = userData.authInfo,
            height = 40.dp,
            testTagPrefix = "UserInfo-Auth",
            needShowInfo = userData.showAuthInfo
        )
    }
}
