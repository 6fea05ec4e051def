/*
 * Maps five lowercase string keys to the DsTeaserTile.Style objects in a new map per call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTeaserTileStyleAllInit : () -> Map<String, Any> {
    /**
     * Values come back as Any and need a cast to the Style type.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "faisi" to DsTeaserTile.Style.Faisi,
        "haesh" to DsTeaserTile.Style.Haesh,
        "selvires" to DsTeaserTile.Style.Selvires,
        "nindi" to DsTeaserTile.Style.Nindi,
        "malvis" to DsTeaserTile.Style.Malvis,
    )
}
