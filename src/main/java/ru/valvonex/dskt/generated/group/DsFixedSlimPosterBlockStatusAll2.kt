/*
 * Maps the three DsFixedSlimPosterBlock.Status values by lowercase name.
 */
package ru.valvonex.dskt.generated.group

internal object DsFixedSlimPosterBlockStatusAll2 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    // also returns its receiver, so each val is the status value itself.
    val d = DsFixedSlimPosterBlock.Status.Default
      .also {
        it.javaClass
      }

    val paid = DsFixedSlimPosterBlock.Status.Paid
      .also {
        it.javaClass
      }

    val subscription = DsFixedSlimPosterBlock.Status.Subscription
      .also {
        it.javaClass
      }

    // Iteration order follows insertion: default, paid, subscription.
    return mapOf(
      "default" to d,
      "paid" to paid,
      "subscription" to subscription,
    )
  }
}
