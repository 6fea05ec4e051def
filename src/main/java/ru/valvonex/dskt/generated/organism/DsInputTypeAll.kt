package ru.valvonex.dskt.generated.organism

/** Builds the lookup map of input types by key. */
internal object DsInputTypeAll : () -> Any {
  /**
   * A new map is built on each call. Keys are the lowercased type names.
   */
  override fun invoke(): Any = mapOf(
    "pascal" to DsInput.Type.Pascal,
    "leblanc" to DsInput.Type.Leblanc,
    "david" to DsInput.Type.David,
  )
}
