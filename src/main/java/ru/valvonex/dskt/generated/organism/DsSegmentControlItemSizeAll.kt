/*
 * Returns a new map from lowercase names to the five segment control item sizes; callers must cast
 * the Any result.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemSizeAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "vusmus" to DsSegmentControlItem.Size.Vusmus,
            "hastus" to DsSegmentControlItem.Size.Hastus,
            "lostia" to DsSegmentControlItem.Size.Lostia,
            "tonna" to DsSegmentControlItem.Size.Tonna,
            "asus" to DsSegmentControlItem.Size.Asus
        )
    }
}
