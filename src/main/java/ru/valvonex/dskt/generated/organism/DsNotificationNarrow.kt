/*
 * Factory that builds a fresh DsNotification.Narrow on each invocation.
 */
package ru.valvonex.dskt.generated.organism

internal object DsNotificationNarrow : () -> DsNotification.Narrow {
    override fun invoke(): DsNotification.Narrow = DsNotification.Narrow()
}
