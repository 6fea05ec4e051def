package ru.valvonex.dskt.generated.organism

/**
 * Creates a new [DsPoster.Narrow].
 */
internal object DsPosterNarrowFactory : () -> DsPoster.Narrow {
	/**
	 * Builds a new Narrow on every call, so instances are never shared.
	 */
	override fun invoke() = DsPoster.Narrow()
}
