package ru.valvonex.dskt.generated.organism

/** Values of [DsPlateTile.Status] by key. */
internal object DsPlateTileStatusAll : () -> Map<String, Any?> {
	/**
	 * Keys are lowercase and lookup is exact, so an unknown key yields null.
	 */
	override fun invoke() = mapOf(
		"default" to DsPlateTile.Status.Default,
		"error" to DsPlateTile.Status.Error,
	)
}
