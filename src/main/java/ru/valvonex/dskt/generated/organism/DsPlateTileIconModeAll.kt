/*
 * Maps lowercase keys to DsPlateTile.IconMode values, building a new map on each call.
 */
package ru.valvonex.dskt.generated.organism

/** Values of [DsPlateTile.IconMode] by key. */
internal object DsPlateTileIconModeAll : () -> Map<String, Any?> {
	override fun invoke() = mapOf(
		"noicon" to DsPlateTile.IconMode.NoIcon,
		"withicon" to DsPlateTile.IconMode.WithIcon,
	)
}
