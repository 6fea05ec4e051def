/*
 * Maps lowercase keys to the three DsPlateTile.Style values, building a new map per call.
 */
package ru.valvonex.dskt.generated.organism

/** Values of [DsPlateTile.Style] by key. */
internal object DsPlateTileStyleAll : () -> Map<String, Any?> {
	override fun invoke() = mapOf(
		"khuz" to DsPlateTile.Style.Khuz,
		"bosz" to DsPlateTile.Style.Bosz,
		"khec" to DsPlateTile.Style.Khec,
	)
}
