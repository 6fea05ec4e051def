package ru.valvonex.dskt.generated.organism

/** Provides the `wide` layout values. */
internal object DsSubscriptionWidgetWideFactory : () -> Any {
  /**
   * Refers to Wide without constructing it, unlike the Narrow() call.
   */
  override fun invoke(): Any = DsSubscriptionWidget.Wide
}
