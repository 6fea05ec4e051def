/*
 * Factory returning a fresh map from two style names to DsNotification.Style objects.
 */
package ru.valvonex.dskt.generated.organism

internal object DsNotificationStyleAll : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> =
        mapOf(
            "marwine" to DsNotification.Style.Marwine,
            "linrin" to DsNotification.Style.Linrin
        )
}
