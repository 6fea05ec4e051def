/*
 * Supplies a map from lowercase keys to four Status values, returned as Any for callers to cast.
 */
package ru.valvonex.dskt.generated.organism

/** Maps each [DsPosterSidewardBlock.Status] key to its instance. */
internal object DsPosterSidewardBlockStatusAll2 : () -> Any {
    /**
     * Iteration follows this listing order.
     */
    override fun invoke(): Any = mapOf(
        "default" to DsPosterSidewardBlock.Status.Default,
        "paid" to DsPosterSidewardBlock.Status.Paid,
        "subscription" to DsPosterSidewardBlock.Status.Subscription,
        "program" to DsPosterSidewardBlock.Status.Program,
    )
}
