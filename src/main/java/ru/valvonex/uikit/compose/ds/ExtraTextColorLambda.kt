package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsTabsItem

/**
 * Предварительно сконфигурированная лямбда для цвета дополнительного текста.
 *
 * [invoke] оборачивает вызов `style.extraTextColorByState`, фиксируя
 * isEnabled и isSelected и оставляя единственный аргумент — состояние касания.
 */
internal class ExtraTextColorLambda(
    private val style: DsTabsItem.Style.BaseStyle,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
) : (TouchState) -> Color {
    /**
     * Only the touch state varies per call; a new enabled or selected value requires a new lambda,
     * since both are fixed here.
     */
    override operator fun invoke(state: TouchState): Color =
        style.extraTextColorByState.invoke(isEnabled, isSelected, state)
}
