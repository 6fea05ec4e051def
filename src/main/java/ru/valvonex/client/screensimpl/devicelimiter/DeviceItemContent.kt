/*
 * Draws one device row as a plank showing the device's title and status, with a remove icon beside
 * it. The row's form depends on whether the device is current and whether it has a status, and its
 * clicks go to DeviceClickAction.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.LimitedUserDevice
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.utils.SoleaItem

class DeviceItemContent(
    private val items: Array<Any?>,
    private val screen: DeviceLimiterNewScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a LimitedUserDevice; anything else, null included, throws
        // ClassCastException.
        val item = items[index] as LimitedUserDevice
        // Screen width capped at 464dp: a 600dp screen gives 464dp, a 360dp screen keeps 360dp.
        val plankW = screenWidthDp().coerceAtMost(464.dp)
        DsKitPlank(
            widthDp = plankW,
            title = item.title,
            size = DsPlank.Size.Frank,
            style = DsPlank.Style.Sultan,
            testTag = screen.formatTestTag("Plank"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, 4.dp),
            singleLineTitle = true,
            sidenote = item.status,
            sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
            auxIcon = SoleaItem(SoleaTypedItem.roundRemove_20),
            rightVariation = if (item.current) {
                // No remove icon for the current device, whose clicks DeviceClickAction ignores
                // anyway.
                RightVariation.None
            } else {
                RightVariation.AuxIcon
            },
            textVariation = if (item.status.isEmpty()) {
                // An empty status leaves nothing for the sidenote, so only the title is shown.
                TextVariation.TitleOnly
            } else {
                TextVariation.TitleOnTop
            },
            onClick = DeviceClickAction(item, screen),
        )
    }

}
