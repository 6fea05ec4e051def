/*
 * Builds the lookup table that maps a lowercase status name to its DsPosterUprightBlock.Status
 * singleton, for callers that pick a status by string.
 */
package ru.valvonex.dskt.generated.organism

private object DsPosterUprightBlockStatusAllInitializer : () -> Map<String,DsPosterUprightBlock.Status.BaseStatus> {
    override fun invoke() = mapOf<String,DsPosterUprightBlock.Status.BaseStatus>(
        "default" to DsPosterUprightBlock.Status.Default,
        "paid" to DsPosterUprightBlock.Status.Paid,
        "subscription" to DsPosterUprightBlock.Status.Subscription,
        "action" to DsPosterUprightBlock.Status.Action,
        "collection" to DsPosterUprightBlock.Status.Collection,
    )
}
