/*
 * Returns the shared DsTextBadge.Wide value and never builds a new one.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextBadgeWideInit : () -> DsTextBadge.Wide {
    override fun invoke() = DsTextBadge.Wide
}
