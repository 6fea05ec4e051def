package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.generated.organism.DsInput

internal class PlaceholderTypoPercent(
    private val common: DsInput.Narrow,
): (Boolean) -> Int {

    override fun invoke(value: Boolean): Int {
        return value.run {
            // True maps to the in duration, false to the out duration.
            if (this) common.transitionDurationIn else common.transitionDurationOut
        }
    }
}
