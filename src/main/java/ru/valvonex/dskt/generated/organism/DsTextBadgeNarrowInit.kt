/*
 * Creates a new DsTextBadge.Narrow through its constructor on each call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextBadgeNarrowInit : () -> DsTextBadge.Narrow {
    override fun invoke() = DsTextBadge.Narrow()
}
