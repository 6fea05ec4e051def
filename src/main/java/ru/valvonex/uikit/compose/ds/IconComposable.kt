/*
 * Captures an icon image, a modifier and the tab's narrow data, then draws Icon with them each
 * time it is invoked in composition.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsTabsItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Предконфигурированный композабл иконки.
 *
 * [invoke] делегирует в [Icon], передавая [iconImage] и [modifier].
 */
internal class IconComposable(
    private val common: DsTabsItem.Narrow,
    private val iconImage: SoleaItem,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Named arguments, so the field order need not follow Icon's parameters.
        Icon(
            common = common,
            iconImage = iconImage,
            modifier = modifier,
        )
    }
}
