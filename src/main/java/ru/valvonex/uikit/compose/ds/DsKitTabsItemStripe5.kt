/*
 * Holds the arguments of one Stripe call so that a composable restart can replay it unchanged. The
 * touchState field is a shared MutableState, so Stripe sees whatever value it holds at replay
 * time, while the other fields stay fixed.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

// Re-runs Stripe with the captured arguments when its recompose scope restarts.
internal class DsKitTabsItemStripe5(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val touchState: MutableState<TouchState>,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional and must match Stripe's parameter order; isEnabled and
        // isSelected are both Boolean, so swapping them would still compile but pass each flag in
        // the other's place.
        Stripe(
            common,
            style,
            variation,
            isEnabled,
            isSelected,
            touchState,
            modifier,
        )
    }
}
