/*
 * Returns a new map from "left" and "center" to the matching text alignments, typed only as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemTextAlignAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "left" to DsSegmentControlItem.TextAlign.Left,
            "center" to DsSegmentControlItem.TextAlign.Center
        )
    }
}
