/*
 * Returns the DsTextSeries.Wide object, which DsTextSeries.wide exposes lazily.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextSeriesWideInit : () -> DsTextSeries.Wide {
    override fun invoke() = DsTextSeries.Wide
}
