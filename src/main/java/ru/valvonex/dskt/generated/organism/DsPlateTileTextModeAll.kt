package ru.valvonex.dskt.generated.organism

/** Values of [DsPlateTile.TextMode] by key, each in its narrow variant. */
internal object DsPlateTileTextModeAll : () -> Map<String, Any?> {
	/**
	 * Only Narrow variants appear here; no key maps to a wide variant.
	 */
	override fun invoke() = mapOf(
		"withcaption" to DsPlateTile.TextMode.WithCaption.Narrow,
		"withdescription" to DsPlateTile.TextMode.WithDescription.Narrow,
	)
}
