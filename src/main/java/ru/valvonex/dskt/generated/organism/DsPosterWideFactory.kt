package ru.valvonex.dskt.generated.organism

/**
 * Returns the [DsPoster.Wide] instance.
 */
internal object DsPosterWideFactory : () -> DsPoster.Wide {
	/**
	 * Wide is referenced, not constructed, so no new object is made per call.
	 */
	override fun invoke() = DsPoster.Wide
}
