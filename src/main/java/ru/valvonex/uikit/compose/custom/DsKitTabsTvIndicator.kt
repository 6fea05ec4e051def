package ru.valvonex.uikit.compose.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsTabs

@Composable
private fun DsKitTabsTvIndicator(
    tabPositions: List<TabPosition>,
    detectedWidths: SnapshotStateList<Dp>,
    selectedTabProvider: () -> Int,
    tabsFocused: MutableState<Boolean>
) {
    // With no positions yet, a plain default indicator is drawn.
    if (tabPositions.isNotEmpty()) {
        // An index past the measured widths or positions falls back to zero instead of throwing.
        val selectedTabWidth =
            detectedWidths.getOrElse(selectedTabProvider(), { 0.dp }).value
        val selectedTabPosition =
            tabPositions.getOrElse(selectedTabProvider(), { TabPosition(0.dp, 0.dp) })
        val indicatorModifier = Modifier
            .composed {
                DsKitTabsTextWrappedNonFlowIndicatorOffset(selectedTabPosition, selectedTabWidth)
            }
        // Stripe colour follows the row's focus, not which tab is selected.
        TabRowDefaults.Indicator(
            modifier = indicatorModifier,
            color = if (tabsFocused.value) DsTabs.Style.Fir.selectedFocusedItemStripeColor else DsTabs.Style.Fir.selectedDefaultItemStripeColor
        )
    } else {
        TabRowDefaults.Indicator()
    }
}
