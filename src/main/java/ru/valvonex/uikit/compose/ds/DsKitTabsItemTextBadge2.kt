/*
 * Captures the arguments of a TextBadge call for replay when its scope restarts. Unlike the
 * Stripe, Superscript and TextBlock wrappers, it passes no tab style and no touch state, only the
 * fixed flags, badge text, badge style and modifier.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.dskt.generated.organism.DsTextBadge

// Re-runs TextBadge with the captured arguments when its recompose scope restarts.
internal class DsKitTabsItemTextBadge2(
    private val common: DsTabsItem.Narrow,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val textBadgeText: String,
    private val textBadgeStyle: DsTextBadge.Style.BaseStyle,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // Arguments go positionally in TextBadge's declared order, so the two Boolean flags must
        // keep their places.
        TextBadge(
            common,
            variation,
            isEnabled,
            isSelected,
            textBadgeText,
            textBadgeStyle,
            modifier,
        )
    }
}
