/*
 * Draws a pin teaser tile inside a lazy list item, and tapping the tile fires a
 * PinButtonClickEvent on the screen. It always has 20 dp top padding, and isWideScreen() decides,
 * through conditional, between a fixed 228 dp width and the full available width.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.dskt.generated.organism.DsTeaserTile
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitTeaserTile
import ru.valvonex.uikit.utils.SoleaItem

internal class PinItem(
    private val screen: FamilyManagementScreen,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            val title = stringResource(R.string.pin)
        // The click handler is remembered with screen as its key, so recompositions reuse the same
        // lambda and hand the tile a new one only when a different screen is passed.
        DsKitTeaserTile(
                caption = title,
            size = DsTeaserTile.Size.Avatu,
            style = DsTeaserTile.Style.Haesh,
            picture = SoleaItem(SoleaTypedItem.pin),
            testTag = screen.formatTestTag("PinButton"),
            onClick = remember(screen) {
                { screen.fireEvent(FamilyManagementScreenEvents.PinButtonClickEvent()) }
            },
                modifier = Modifier.padding(top = 20.dp).conditional(
                    isWideScreen(),
                    { width(228.dp) },
                    { fillMaxWidth() },
                ),
            )
        }
    }
}
