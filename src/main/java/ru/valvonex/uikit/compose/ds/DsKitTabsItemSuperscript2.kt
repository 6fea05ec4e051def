/*
 * Captures every argument of a Superscript call so a restart can replay it. No Modifier is passed,
 * and touchState is the shared MutableState, so replay reads its current value.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSuperscript
import ru.valvonex.dskt.generated.organism.DsTabsItem

// Re-runs Superscript with the captured arguments when its recompose scope restarts.
internal class DsKitTabsItemSuperscript2(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val superscriptText: String,
    private val superscriptStyleIn: DsSuperscript.Style.BaseStyle,
) {

    @Composable
    operator fun invoke() {
        // Here touchState comes before isEnabled and isSelected, unlike the Stripe call; the two
        // Booleans are positional and same-typed, so a swap would compile but pass each flag in
        // the other's place.
        Superscript(
            common,
            style,
            variation,
            touchState,
            isEnabled,
            isSelected,
            superscriptText,
            superscriptStyleIn,
        )
    }
}
