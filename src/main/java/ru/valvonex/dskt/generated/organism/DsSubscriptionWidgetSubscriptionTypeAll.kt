/*
 * Lookup from lowercase keys to the two SubscriptionType values.
 */
package ru.valvonex.dskt.generated.organism

/** Maps names to the `SubscriptionType` values. */
internal object DsSubscriptionWidgetSubscriptionTypeAll : () -> Any {
  /**
   * mapOf builds a new map on each call, typed only as Any.
   */
  override fun invoke(): Any = mapOf(
      "single" to DsSubscriptionWidget.SubscriptionType.Single,
      "multiple" to DsSubscriptionWidget.SubscriptionType.Multiple,
    )
}
