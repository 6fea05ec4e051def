/*
 * Builds on each invoke a map from the keys "available" and "unavailable" to
 * DsSubscriptionCard.Availability variants.
 */
package ru.valvonex.dskt.generated.organism

// Builds the key-to-variant map for `DsSubscriptionCard.Availability`.

internal object DsSubscriptionCardAvailabilityAll : () -> Any {
    override fun invoke(): Any = mapOf(
        "available" to DsSubscriptionCard.Availability.Available,
        "unavailable" to DsSubscriptionCard.Availability.Unavailable,
    )
}
