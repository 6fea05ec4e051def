package ru.valvonex.dskt.generated.organism

/** Maps names to the `Status` values. */
internal object DsSubscriptionWidgetStatusAll : () -> Any {
  /**
   * Result is typed Any; callers cast it to a map before lookup.
   */
  override fun invoke(): Any = mapOf(
      "available" to DsSubscriptionWidget.Status.Available,
      "unavailable" to DsSubscriptionWidget.Status.Unavailable,
    )
}
