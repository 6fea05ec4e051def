/*
 * Creates a new DsTeaserTile.Narrow through its constructor on each call.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTeaserTileNarrowInit : () -> DsTeaserTile.Narrow {
    override fun invoke() = DsTeaserTile.Narrow()
}
