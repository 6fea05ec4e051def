package ru.valvonex.dskt.generated.organism

/** Builds the lookup map of input styles by key. */
internal object DsInputStyleAll : () -> Any {
  /**
   * A new map is built on each call. Keys are the lowercased style names.
   */
  override fun invoke(): Any = mapOf(
    "xenon" to DsInput.Style.Xenon,
    "radon" to DsInput.Style.Radon,
    "argon" to DsInput.Style.Argon,
    "neon" to DsInput.Style.Neon,
  )
}
