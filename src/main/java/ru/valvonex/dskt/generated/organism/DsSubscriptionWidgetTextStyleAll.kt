package ru.valvonex.dskt.generated.organism

/** Maps names to the `TextStyle` values. */
internal object DsSubscriptionWidgetTextStyleAll : () -> Any {
  /**
   * Keys are lowercase; a name not listed here gives null.
   */
  override fun invoke(): Any = mapOf(
      "khed" to DsSubscriptionWidget.TextStyle.Khed,
      "bolok" to DsSubscriptionWidget.TextStyle.Bolok,
    )
}
