package ru.valvonex.dskt.generated.organism

/** Values of [DsPlateTile.TitleMode] by key, each in its narrow variant. */
internal object DsPlateTileTitleModeAll : () -> Map<String, Any?> {
	/**
	 * As with TextMode, each key maps to its Narrow variant.
	 */
	override fun invoke() = mapOf(
		"oneline" to DsPlateTile.TitleMode.OneLine.Narrow,
		"twoline" to DsPlateTile.TitleMode.TwoLine.Narrow,
	)
}
