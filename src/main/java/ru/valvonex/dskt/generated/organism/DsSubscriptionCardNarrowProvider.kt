package ru.valvonex.dskt.generated.organism

// Supplies the Narrow variant of DsSubscriptionCard.

internal object DsSubscriptionCardNarrowProvider : () -> Any {
    /**
     * Creates a new Narrow on every call, unlike the Wide provider's single object.
     */
    override fun invoke(): Any = DsSubscriptionCard.Narrow()
}
