/*
 * Composes one DsKitTabsItem per tab name, in list order. Each item's selected state comes from
 * comparing its index with selectedTabProvider. Its focused state comes from the requester that
 * tabFocusRequesterProvider returns for that index. Click and text-layout callbacks are built per
 * index and remembered, so they keep their identity across recompositions.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

internal class DsKitTabsTvTabsItems(
    private val tabsNames: ImmutableArray<String>,
    private val tabFocusRequesterProvider: (index: Int) -> DpadFocusRequester,
    private val selectedTabProvider: () -> Int,
    private val onNewSelectedTab: (index: Int) -> Unit,
    private val density: Density,
    private val textWidths: SnapshotStateList<Dp>
) : Function2<@ParameterName(name = "it") Composer, @ParameterName(name = "\$changed") Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        tabsNames.forEachIndexed { index, tabName ->
            val requester = tabFocusRequesterProvider(index)
            // The focus flag is read through get() once per composition of this item.
            val isFocused = requester.mIsFocused.get()
            // selectedTabProvider is called again for each tab. When its value is in range,
            // exactly one item is marked selected.
            val isSelectedFlag = selectedTabProvider() == index
            DsKitTabsItem(
                tabName = tabName,
                onClick = remember(onNewSelectedTab, index) {
                    DsKitTabsTvItemClick(onNewSelectedTab, index)
                },
                testTag = "TabsItem",
                modifier = Modifier,
                focusRequester = requester,
                textLayoutResultCallback = remember(index, density) {
                    DsKitTabsTvItemMeasure(
                        textWidths,
                        index,
                        density
                    )
                },
                focusedStateCallback = DsKitTabsTvItemFocusIgnore,
                isFocusedScreen = isFocused,
                isSelected = isSelectedFlag,
            )
        }
    }
}
