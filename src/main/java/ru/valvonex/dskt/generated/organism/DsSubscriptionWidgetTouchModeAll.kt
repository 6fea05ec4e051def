package ru.valvonex.dskt.generated.organism

/** Maps names to the `TouchMode` values. */
internal object DsSubscriptionWidgetTouchModeAll : () -> Any {
  /**
   * Only one entry, so every successful lookup yields Touch.
   */
  override fun invoke(): Any = mapOf(
      "touch" to DsSubscriptionWidget.TouchMode.Touch,
    )
}
