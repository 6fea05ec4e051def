package ru.valvonex.dskt.generated.organism

/** Maps names to the `CtaMode` values. */
internal object DsSubscriptionWidgetCtaModeAll : () -> Any {
  /**
   * Keys are lowercase with no separator; unlisted names find no entry.
   */
  override fun invoke(): Any = mapOf(
      "withcta" to DsSubscriptionWidget.CtaMode.WithCta,
      "nocta" to DsSubscriptionWidget.CtaMode.NoCta,
    )
}
