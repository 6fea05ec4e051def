/*
 * Returns the shared DsTeaserTile.Wide value and never builds a new one.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTeaserTileWideInit : () -> DsTeaserTile.Wide {
    override fun invoke() = DsTeaserTile.Wide
}
