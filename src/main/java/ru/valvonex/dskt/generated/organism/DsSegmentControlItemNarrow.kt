/*
 * Calls DsSegmentControlItem.Narrow() on every invocation and returns the result typed only as
 * Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemNarrow : () -> Any {
    override fun invoke(): Any {
        return DsSegmentControlItem.Narrow()
    }
}
