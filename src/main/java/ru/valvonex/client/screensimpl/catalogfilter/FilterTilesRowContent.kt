/*
 * Renders one filter block as a horizontally scrolling row of tiles, one per block item, showing
 * each item's current checked and disabled flags. Tapping a tile fires an ItemClickEvent that
 * carries only the block position and the item's index, so the screen finds the item by these two
 * numbers.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.models.screen.state.CatalogFilterBlockState
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile

internal class FilterTilesRowContent(
    val paddingStartEnd: Float,
    val block: CatalogFilterBlockState,
    val screen: CatalogFilterComposeScreen,
    val blockPos: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The scroll state is remembered starting at offset 0, so the row keeps its scroll
        // position across recompositions but begins at the left.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .horizontalScroll(
                    state = rememberScrollState(0)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) { // this: RowScope
            // This spacer is the only start inset, because each tile carries just an 8dp end
            // padding.
            Spacer(modifier = Modifier.width(paddingStartEnd.dp))
            block.items.forEachIndexed { idx, item ->
                var isChecked by remember {
                    mutableStateOf(item.isChecked)
                }
                // Overwriting the remembered value on every recomposition makes the tile follow
                // the current item.isChecked rather than the value it first saw; isEnabled below
                // works the same way.
                isChecked = item.isChecked
                var isEnabled by remember {
                    mutableStateOf(!item.isDisabled)
                }
                isEnabled = !item.isDisabled
                // Every tile in a block gets the same tag: blockPos 2 gives
                // formatTestTag("block2ItemButton") for all of its items.
                val nodeWithTag = screen.formatTestTag("block${blockPos}ItemButton")
                // Keyed on screen, blockPos and idx, so the handler is recreated only when one of
                // them changes; the third tile in block 1 sends ItemClickEvent(1, 2).
                val itemClick: () -> Unit = remember(screen, blockPos, idx) { {
                    screen.fireEvent(
                        ItemClickEvent(
                            blockPos,
                            idx
                        )
                    )
                } }
                DsKitSimpleTile(
                    onClick = itemClick,
                    testTag = nodeWithTag,
                    isEnabled = isEnabled,
                    isChecked = isChecked,
                    text = item.title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 8.dp),
                    style = DsSimpleTile.Style.Water,
                    size = DsSimpleTile.Size.Pookie
                )
            }
        }
    }
}
