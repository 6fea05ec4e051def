/*
 * Adds one placeholder stub item to a lazy list for each tab. Each stub gets a test tag that
 * includes its index, built by the screen's test-tag formatter.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.uikit.compose.ds.DsKitStub

internal class SegmentStubItems(
    private val tabs: InfinityTabsState,
    private val screen: InfinityScreen): (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) = listScope.run {
        // The number of items follows tabs.tabs, so an empty tab list adds nothing; the tab values
        // themselves are unused.
        itemsIndexed(tabs.tabs) { index, _ ->
            val testTag = screen.formatTestTag("SegmentControlItemStub-$index")

            // Every stub is 112 by 40 dp, the same size SegmentTabItems gives to tabs with blank
            // titles.
            DsKitStub(
                testTag = testTag,
                modifier = Modifier.size(width = 112.dp, height = 40.dp),
                style = DsStub.Style.Dadel,
                roundingMode = DsStub.RoundingMode.Vila,
            )
        }
    }
}
