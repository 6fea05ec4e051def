/*
 * Returns a new map that keys the four segment control item styles by lowercase name, typed only
 * as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemStyleAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "semele" to DsSegmentControlItem.Style.Semele,
            "dali" to DsSegmentControlItem.Style.Dali,
            "inno" to DsSegmentControlItem.Style.Inno,
            "arf" to DsSegmentControlItem.Style.Arf
        )
    }
}
