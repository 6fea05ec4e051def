/*
 * Maps seven lowercase string keys to the DsTeaserTile.Size objects, one entry per object.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTeaserTileSizeAllInit : () -> Map<String, Any> {
    /**
     * Each call builds a new map. Values are typed Any, so a caller must cast them back to read a
     * Size.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "laralla" to DsTeaserTile.Size.Laralla,
        "avatu" to DsTeaserTile.Size.Avatu,
        "ruslan" to DsTeaserTile.Size.Ruslan,
        "fopea" to DsTeaserTile.Size.Fopea,
        "mefahi" to DsTeaserTile.Size.Mefahi,
        "basosa" to DsTeaserTile.Size.Basosa,
        "afeleia" to DsTeaserTile.Size.Afeleia,
    )
}
