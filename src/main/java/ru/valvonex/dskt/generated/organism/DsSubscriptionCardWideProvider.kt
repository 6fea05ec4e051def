package ru.valvonex.dskt.generated.organism

// Supplies the Wide variant of DsSubscriptionCard.

internal object DsSubscriptionCardWideProvider : () -> Any {
    /**
     * Returns the same Wide object every time; typed Any, so callers cast.
     */
    override fun invoke(): Any = DsSubscriptionCard.Wide
}
