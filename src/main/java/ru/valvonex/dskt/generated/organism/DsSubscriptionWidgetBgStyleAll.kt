package ru.valvonex.dskt.generated.organism

/** Maps names to the `BgStyle` values. */
internal object DsSubscriptionWidgetBgStyleAll : () -> Any {
  /**
   * Builds a new map on every call; callers must cast the result.
   */
  override fun invoke(): Any = mapOf(
      "pan" to DsSubscriptionWidget.BgStyle.Pan,
      "asin" to DsSubscriptionWidget.BgStyle.Asin,
    )
}
