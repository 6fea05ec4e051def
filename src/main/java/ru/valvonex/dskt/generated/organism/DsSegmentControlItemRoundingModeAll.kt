/*
 * Returns a new map from lowercase names to the three segment control item rounding modes, typed
 * only as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemRoundingModeAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "both" to DsSegmentControlItem.RoundingMode.Both,
            "start" to DsSegmentControlItem.RoundingMode.Start,
            "end" to DsSegmentControlItem.RoundingMode.End
        )
    }
}
