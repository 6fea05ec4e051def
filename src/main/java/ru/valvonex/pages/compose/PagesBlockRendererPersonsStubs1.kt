/*
 * Draws one blank person poster at a fixed width, usable as the repeated item of a placeholder
 * list.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitBlankPosterUprightBlock

private class PagesBlockRendererPersonsStubs1(
    private val itemWidth: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // itemWidth is given both as the column width and as the modifier width, keeping the two
        // in step, and the subtitle line is turned off.
        DsKitBlankPosterUprightBlock(
            type = DsBlankPosterUprightBlock.Type.Person, 
            columnWidthDp = itemWidth, 
            testTag = "PersonsStubs",
            modifier = Modifier.width(itemWidth),
            showSubtitle = false
        )
    }
}
