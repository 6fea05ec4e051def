/*
 * Holds the inputs of a tab item's extra text and renders Extra with them on each invocation; the
 * shared touchState holder is the only input that can change without building a new instance.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Предконфигурированный композабл дополнительного текста.
 *
 * [invoke] вызывает [Extra] с сохраненными значениями.
 */
internal class ExtraComposable(
    private val common: DsTabsItem.Narrow,
    private val style: DsTabsItem.Style.BaseStyle,
    private val variation: DsTabsItem.Variation.BaseVariation,
    private val touchState: MutableState<TouchState>,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val extraText: String,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match Extra's parameters, and the two
        // Boolean flags would still compile if swapped.
        Extra(
            common,
            style,
            variation,
            touchState,
            isEnabled,
            isSelected,
            extraText,
        )
    }
}
