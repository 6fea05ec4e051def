/*
 * Builds a new map on each call from five lowercase keys to DsSlimPosterBlock statuses. The result
 * is typed Any, so it must be cast before lookup.
 */
package ru.valvonex.dskt.generated.group

internal object DsSlimPosterBlockStatusAllLambda : Function0<Any> {

    override fun invoke(): Any {
        return mapOf(
                "default" to DsSlimPosterBlock.Status.Default,
                "paid" to DsSlimPosterBlock.Status.Paid,
                "subscription" to DsSlimPosterBlock.Status.Subscription,
                "action" to DsSlimPosterBlock.Status.Action,
                "collection" to DsSlimPosterBlock.Status.Collection
            )
    }
}
