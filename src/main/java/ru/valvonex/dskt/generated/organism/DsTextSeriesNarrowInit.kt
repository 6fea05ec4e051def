/*
 * Builds a new DsTextSeries.Narrow per call; DsTextSeries.narrow calls it once.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextSeriesNarrowInit : () -> DsTextSeries.Narrow {
    override fun invoke() = DsTextSeries.Narrow()
}
