/*
 * Stores the left icon, its modifier, the narrow data and the enabled and selected flags, and
 * draws LeftIcon with them on each invocation; the flags are plain Booleans fixed at construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Предконфигурированный композабл левой иконки.
 *
 * [invoke] делегирует в [LeftIcon], передавая [leftIconImage], [modifier],
 * а также значения состояния isEnabled/isSelected.
 */
internal class LeftIconComposable(
    private val common: DsTabsItem.Narrow,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val leftIconImage: SoleaItem,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Passed by name, so the two Boolean flags cannot be swapped by reordering.
        LeftIcon(
            common = common,
            isEnabled = isEnabled,
            isSelected = isSelected,
            leftIconImage = leftIconImage,
            modifier = modifier,
        )
    }
}
