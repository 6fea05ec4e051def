package ru.valvonex.dskt.generated.organism

/**
 * Returns the [DsPlateTile.Wide] instance.
 */
internal object DsPlateTileWideFactory : () -> DsPlateTile.Wide {
	/**
	 * Wide is referenced rather than constructed, unlike the Narrow factory.
	 */
	override fun invoke() = DsPlateTile.Wide
}
