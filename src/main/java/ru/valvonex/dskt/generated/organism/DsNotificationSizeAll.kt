/*
 * Factory mapping five size names to the Narrow variant of each DsNotification size; the map is
 * rebuilt on every call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsNotificationSizeAll : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> =
        mapOf(
            "bubba" to DsNotification.Size.Bubba.Narrow,
            "jano" to DsNotification.Size.Jano.Narrow,
            "weer" to DsNotification.Size.Weer.Narrow,
            "darbut" to DsNotification.Size.Darbut.Narrow,
            "yarin" to DsNotification.Size.Yarin.Narrow
        )
}
