/*
 * Turns a Boolean into placeholder transition values: either a duration from common or a fraction
 * of 1f or 0f.
 */
package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.generated.organism.DsInput

/**
 * true gives transitionDurationIn and false gives transitionDurationOut, the same pairing
 * PlaceholderOffsetTopState uses for Rearranged and Initial.
 */
internal class PlaceholderTypoPercent1(
    private val common: DsInput.Narrow,
): (Boolean) -> Int {

    override fun invoke(value: Boolean): Int {
        return value.run {
            if (this) common.transitionDurationIn else common.transitionDurationOut
        }
    }
}

/** Доля типографики плейсхолдера: 1f для true, 0f для false */
internal object PlaceholderTypoPercent : (Boolean) -> Float {
    override fun invoke(value: Boolean): Float = when (value) {
        false -> 0f
        true -> 1f
    }
}
