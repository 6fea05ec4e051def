/*
 * Draws a horizontally scrollable tab row with a custom selection stripe. The stripe is sized from
 * per-tab text widths and coloured by whether the row has focus. A remembered SnapshotStateList of
 * widths is created here and handed, with the current density, to DsKitTabsTvTabsItems, which
 * builds the tab items. The indicator then reads that list at the selected index. The selected
 * index comes from selectedTabProvider on every read, and the stripe colour comes from the
 * tabsFocused state, so changes to either are picked up on recomposition.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Holds the tab names, the focus state and the callbacks. invoke takes a Composer and a changed
 * flag and composes the whole row.
 */
internal class DsKitTabsTvLayout(
    private val tabsNames: ImmutableArray<String>,
    private val tabsFocused: MutableState<Boolean>,
    private val paddingStartEnd: Dp,
    private val selectedTabProvider: () -> Int,
    private val tabFocusRequesterProvider: (index: Int) -> DpadFocusRequester,
    private val testTag: String,
    private val modifier: Modifier = Modifier,
    private val tabsBackgroundColor: Color = DsColor.varna.color,
    private val onNewSelectedTab: (index: Int) -> Unit = DsKitTabsTvDefaultTabClick,
) : Function2<@ParameterName(name = "it") Composer, @ParameterName(name = "\$changed") Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val density = LocalDensity.current
        // remember keeps the same list across recompositions. Because it is snapshot state, a
        // write to one entry recomposes readers such as the indicator.
        val textWidths = remember { SnapshotStateList<Dp>() }
        // One measured width per tab, filled in once the tab text is laid out
        if (textWidths.size < tabsNames.size) {
            repeat(tabsNames.size - textWidths.size) {
                textWidths.add(0.dp)
            }
        }


        ScrollableTabRow(
            selectedTabIndex = selectedTabProvider(),
            edgePadding = paddingStartEnd,
            backgroundColor = tabsBackgroundColor,
            scrollOffset = 0,
            indicator = { tabPositions: List<TabPosition> ->
                if (tabPositions.isNotEmpty()) {
                    // The same index is used for tabPositions and textWidths, so it must lie in
                    // 0..tabsNames.lastIndex. The padding step above guarantees textWidths is long
                    // enough.
                    val selected = selectedTabProvider()
                    TabRowDefaults.Indicator(
                        modifier = Modifier.composed(
                            inspectorInfo = NoInspectorInfo,
                            factory = DsKitTabsTvIndicatorOffset(tabPositions[selected], 3, textWidths[selected].value),
                        ),
                        color = if (tabsFocused.value) {
                            DsTabs.Style.Fir.selectedFocusedItemStripeColor
                        } else {
                            DsTabs.Style.Fir.selectedDefaultItemStripeColor
                        }
                    )
                } else {
                    // With no tab positions yet, a default indicator is drawn without the custom
                    // offset.
                    TabRowDefaults.Indicator()
                }
            },
            modifier = modifier
                .background(
                    color = tabsBackgroundColor,
                    shape = RectangleShape,
                )
                .padding(
                    start = paddingStartEnd,
                    end = paddingStartEnd,
                )
                .testTag(testTag),
            tabs = DsKitTabsTvTabsItems(
                tabsNames = tabsNames,
                tabFocusRequesterProvider = tabFocusRequesterProvider,
                selectedTabProvider = selectedTabProvider,
                onNewSelectedTab = onNewSelectedTab,
                density = density,
                textWidths = textWidths,
            ),
            divider = {},
        )
    }
}
