/*
 * Builds on each invoke a map from four size keys to the Narrow member of each
 * DsSubscriptionCard.Size variant.
 */
package ru.valvonex.dskt.generated.organism

// Builds the key-to-variant map for `DsSubscriptionCard.Size`.

internal object DsSubscriptionCardSizeAll : () -> Any {
    /**
     * The map is typed as Any, so callers must cast it before a lookup.
     */
    override fun invoke(): Any = mapOf(
        "yutina" to DsSubscriptionCard.Size.Yutina.Narrow,
        "sabefera" to DsSubscriptionCard.Size.Sabefera.Narrow,
        "luna" to DsSubscriptionCard.Size.Luna.Narrow,
        "pesia" to DsSubscriptionCard.Size.Pesia.Narrow,
    )
}
