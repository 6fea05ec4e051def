/*
 * Builds the vertical column of icon-only buttons shown beside the vertical series player:
 * favorite toggle, optional share, optional settings, and a series button that closes the player.
 * Every button shares one size, style and white icon colour taken from the screen constants, and
 * each click just invokes the lambda passed in by the caller, so all state changes happen outside
 * this composable. Only the two booleans for share and settings change how many buttons appear;
 * the favorite and series buttons are always present.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The order of children is fixed top to bottom: favorite, share, settings, series. The modifier is
 * applied only to the Column, and each button gets its own fresh modifier.
 */
@Composable
internal fun FavoriteSharePlayButtonsBlock(
    constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    isWatchLater: Boolean,
    isShareEnabled: Boolean,
    showMenuSetting: Boolean,
    watchLaterWithoutAuthAction: () -> Unit,
    shareAction: () -> Unit,
    showMenuSettingAction: () -> Unit,
    closePlayer: () -> Unit,
    modifier: Modifier
) {
    val screen = LocalScreen.current
    // With spacedBy, gaps are placed only between emitted children, so a hidden share or settings
    // button leaves no empty slot.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(constants.betweenButtonsPadding),
        horizontalAlignment = Alignment.Start
    ) {
        val defaultStyle = constants.btnSizeIn
        val defaultType = DsButton.Style.Akira
        val defaultColor = SoleaColors.white
        // The test tag and icon follow the favorite state: when isWatchLater is true the tag is
        // "FavoriteRemove" with the favoriteRemove_16 icon, otherwise "Favorite" with favorite_16.
        val favState = if (isWatchLater) "FavoriteRemove" else "Favorite"
        DsKitButton(
            onClick = watchLaterWithoutAuthAction,
            testTag = favState,
            modifier = Modifier.recomposeTrafficLight(),
            leftIconItem = SoleaItem(
                if (!isWatchLater) SoleaTypedItem.favorite_16 else SoleaTypedItem.favoriteRemove_16,
                defaultColor
            ),
            iconMode = DsButton.IconMode.OnlyIcon,
            size = defaultStyle,
            style = defaultType,
        )
        // Rendered only when sharing is enabled.
        if (isShareEnabled) {
            DsKitButton(
                onClick = shareAction,
                testTag = screen.format("ShareButton"),
                modifier = Modifier.recomposeTrafficLight(),
                leftIconItem = SoleaItem(
                    SoleaTypedItem.androidShare_16,
                    defaultColor
                ),
                iconMode = DsButton.IconMode.OnlyIcon,
                size = defaultStyle,
                style = defaultType,
            )
        }
        // Rendered only when showMenuSetting is true.
        if (showMenuSetting) {
            DsKitButton(
                onClick = showMenuSettingAction,
                testTag = screen.format("SettingsButton"),
                modifier = Modifier.recomposeTrafficLight(),
                leftIconItem = SoleaItem(
                    SoleaTypedItem.settings_16,
                    defaultColor
                ),
                iconMode = DsButton.IconMode.OnlyIcon,
                size = defaultStyle,
                style = defaultType,
            )
        }
        // Always rendered last, and its click runs closePlayer, not a series action.
        DsKitButton(
            onClick = closePlayer,
            testTag = screen.format("SeriesButton"),
            modifier = Modifier.recomposeTrafficLight(),
            leftIconItem = SoleaItem(
                SoleaTypedItem.player_series_16,
                defaultColor
            ),
            iconMode = DsButton.IconMode.OnlyIcon,
            size = defaultStyle,
            style = defaultType,
        )
    }
}
