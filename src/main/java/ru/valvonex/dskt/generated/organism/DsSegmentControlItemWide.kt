/*
 * Returns DsSegmentControlItem.Wide typed only as Any; unlike the narrow factory, it makes no
 * constructor call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSegmentControlItemWide : () -> Any {
    override fun invoke(): Any {
        return DsSegmentControlItem.Wide
    }
}
