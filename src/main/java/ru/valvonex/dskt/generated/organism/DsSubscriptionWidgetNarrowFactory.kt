package ru.valvonex.dskt.generated.organism

/** Creates the `narrow` layout values. */
internal object DsSubscriptionWidgetNarrowFactory : () -> Any {
  /**
   * Each call builds a new Narrow value; nothing is cached here.
   */
  override fun invoke(): Any = DsSubscriptionWidget.Narrow()
}
