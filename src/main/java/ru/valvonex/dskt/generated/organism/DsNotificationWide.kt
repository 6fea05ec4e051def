/*
 * Factory returning DsNotification.Wide itself; nothing is constructed per call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsNotificationWide : () -> DsNotification.Wide {
    override fun invoke(): DsNotification.Wide = DsNotification.Wide
}
