/*
 * Draws the selected-tab stripe of a tab row in two forms: a private composable, and a class whose
 * invoke takes the tab positions plus a Composer and an Int. Both read the selected index and a
 * per-tab width, offset the stripe to the selected tab's position, and choose the focused or
 * default stripe color from a Boolean state. With an empty position list, both draw a default
 * indicator with no modifier.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTabs
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.NoInspectorInfo

@Composable
private fun DsKitTabsTvIndicator(
    tabPositions: List<TabPosition>,
    detectedWidths: SnapshotStateList<Dp>,
    selectedTabProvider: () -> Int,
    tabsFocused: MutableState<Boolean>
) {
    if (tabPositions.isNotEmpty()) {
        // getOrElse avoids failing on an out-of-range index: index 5 with three tabs gives width 0
        // and TabPosition(0.dp, 0.dp).
        val selectedTabWidth =
            detectedWidths.getOrElse(selectedTabProvider(), { 0.dp }).value
        val selectedTabPosition =
            tabPositions.getOrElse(selectedTabProvider(), { TabPosition(0.dp, 0.dp) })
        val indicatorModifier = Modifier
            .composed {
                DsKitTabsTextWrappedNonFlowIndicatorOffset(selectedTabPosition, selectedTabWidth)
            }
        TabRowDefaults.Indicator(
            modifier = indicatorModifier,
            color = if (tabsFocused.value) DsTabs.Style.Fir.selectedFocusedItemStripeColor else DsTabs.Style.Fir.selectedDefaultItemStripeColor
        )
    } else {
        // No modifier is passed, so the stripe is neither moved nor sized by text width.
        TabRowDefaults.Indicator()
    }
}

/**
 * Holds state references rather than copied values, so each invoke reads the current selection and
 * focus.
 */
internal class DsKitTabsTvIndicator(
    private val textWidths: List<Dp>,
    private val selectedTab: MutableState<Int>,
    private val tabsFocused: MutableState<Boolean>,
) : Function3<@ParameterName(name = "tabPositions") List<TabPosition>, @ParameterName(name = "it") Composer, @ParameterName(name = "\$changed") Int, Unit> {
    @Composable
    override fun invoke(
        tabPositions: List<TabPosition>,
        composer: Composer,
        changed: Int
    ) {

        if (tabPositions.isNotEmpty()) {
            // Direct indexing requires the selected index to lie within both textWidths and
            // tabPositions.
            val textWidth = textWidths[selectedTab.value].value
            TabRowDefaults.Indicator(
                modifier = Modifier.composed(
                    inspectorInfo = NoInspectorInfo,
                    factory = DsKitTabsTvIndicatorOffset(tabPositions[selectedTab.value], 3, textWidth),
                ),
                color = if (tabsFocused.value) {
                    DsTabs.Style.Fir.selectedFocusedItemStripeColor
                } else {
                    DsTabs.Style.Fir.selectedDefaultItemStripeColor
                }
            )
        } else {
            TabRowDefaults.Indicator()
        }
    }
}
