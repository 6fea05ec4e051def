/*
 * Holds every argument of BroadcastWithoutPlayer in one object that can be passed as a
 * parameterless composable lambda. The constructor keeps the values, and invoke forwards all
 * seventeen unchanged and by name on each composition. keyToRocketItem is a snapshot state map
 * passed by reference, so composables that read it stay tied to the same map the creator holds.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.utils.SoleaItem

private class BroadcastWithoutPlayerContent(
    private val title: String,
    private val subtitle: String,
    private val thumbUrl: String,
    private val onClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val modifier: Modifier,
    private val buttonPrimaryText: String,
    private val buttonStyle: DsButton.Style.BaseStyle,
    private val buttonSize: DsButton.Size.BaseSize,
    private val buttonSecondaryText: String,
    private val buttonPicture: SoleaItem,
    private val footerText: String,
    private val footerTextColor: DsColor,
    private val buttonRecomposeKey: String,
    private val startEndMargin: Dp,
    private val topBottomMargin: Dp,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments match the fields one to one. If BroadcastWithoutPlayer gets a new required
        // parameter, this call stops compiling until a matching field is added. If the new
        // parameter is optional, this call quietly uses its default.
        BroadcastWithoutPlayer(
            title = title,
            subtitle = subtitle,
            thumbUrl = thumbUrl,
            onClick = onClick,
            onBackClick = onBackClick,
            keyToRocketItem = keyToRocketItem,
            modifier = modifier,
            buttonPrimaryText = buttonPrimaryText,
            buttonStyle = buttonStyle,
            buttonSize = buttonSize,
            buttonSecondaryText = buttonSecondaryText,
            buttonPicture = buttonPicture,
            footerText = footerText,
            footerTextColor = footerTextColor,
            buttonRecomposeKey = buttonRecomposeKey,
            startEndMargin = startEndMargin,
            topBottomMargin = topBottomMargin,
        )
    }
}
