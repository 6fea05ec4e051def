package ru.valvonex.dskt.generated.organism

/**
 * Creates a new [DsPlateTile.Narrow].
 */
internal object DsPlateTileNarrowFactory : () -> DsPlateTile.Narrow {
	/**
	 * Calls the constructor, so each invocation returns a distinct new instance.
	 */
	override fun invoke() = DsPlateTile.Narrow()
}
