/*
 * Lazy list content that renders one tile per quick link and turns a tile click into a category
 * selection event on the screen. Each entry in quickLinks becomes a 40 dp tall box holding a tile
 * built from that entry's caption, picture, enabled flag and selected flag.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.models.screen.state.CatalogItemState
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile
import ru.valvonex.uikit.utils.SoleaItem

class QuickLinksScope(
    val quickLinks: Array<CatalogItemState>,
    val screen: CatalogFilterComposeScreen
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // With a null key, each item is identified by its position in quickLinks rather than by
        // its content.
        p1.items(
            count = quickLinks.size,
            key = null,
            contentType = { null }
        ) {
            val state = quickLinks[it]
            Box(
                modifier = Modifier.height(40.dp)
            ) {
                // On click, a missing site section is sent as 0, and every tile is given the same
                // test tag text.
                DsKitSimpleTile(
                    onClick = {
                        val event = SelectCategoryEvent(state.categoryId, state.siteSection ?: 0)
                        screen.fireEvent(event)
                    },
                    testTag = screen.formatTestTag("NewCatalog-Button"),
                    modifier = Modifier.fillMaxHeight(),
                    title = state.caption,
                    soleaItem = state.picture?.let { SoleaItem.pictureOf(it) },
                    enabled = state.enabled,
                    isSelected = state.selected,
                    style = DsSimpleTile.Style.Water,
                    size = DsSimpleTile.Size.Pookie
                )
            }
        }
    }
}
