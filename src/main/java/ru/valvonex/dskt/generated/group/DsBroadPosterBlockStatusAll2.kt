/*
 * Maps the five DsBroadPosterBlock.Status values by lowercase name.
 */
package ru.valvonex.dskt.generated.group

internal object DsBroadPosterBlockStatusAll2 : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> {
    // also returns its receiver, so d is Status.Default itself; the javaClass read is discarded.
    val d = DsBroadPosterBlock.Status.Default
      .also {
        it.javaClass
      }

    val paid = DsBroadPosterBlock.Status.Paid
      .also {
        it.javaClass
      }

    val subscription = DsBroadPosterBlock.Status.Subscription
      .also {
        it.javaClass
      }

    val success = DsBroadPosterBlock.Status.Success
      .also {
        it.javaClass
      }

    val e = DsBroadPosterBlock.Status.Error
      .also {
        it.javaClass
      }

    // mapOf keeps insertion order, so iteration yields default, paid, subscription, success,
    // error.
    return mapOf(
      "default" to d,
      "paid" to paid,
      "subscription" to subscription,
      "success" to success,
      "error" to e,
    )
  }
}
