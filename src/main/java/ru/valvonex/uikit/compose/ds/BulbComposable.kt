/*
 * Stores a tab item's narrow data, bulb style and modifier, and passes them unchanged to Bulb on
 * each invocation in composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Предконфигурированный композабл бульбика.
 *
 * [invoke] вызывает [Bulb] с сохраненными значениями.
 */
internal class BulbComposable(
    private val common: DsTabsItem.Narrow,
    private val bulbStyle: DsBulb.Style.BaseStyle,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The field common is passed as the parameter narrow, and named arguments keep this call
        // independent of parameter order.
        Bulb(
            narrow = common,
            style = bulbStyle,
            modifier = modifier,
        )
    }
}
