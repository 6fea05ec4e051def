/*
 * Builds the two-entry table behind DsTextSeries.Size.all, keyed by lowercase object names.
 */
package ru.valvonex.dskt.generated.organism

internal object DsTextSeriesSizeAllInit : () -> Map<String, DsTextSeries.Size.BaseSize> {
    override fun invoke(): Map<String, DsTextSeries.Size.BaseSize> = mapOf(
        "arcee" to DsTextSeries.Size.Arcee,
        "minerva" to DsTextSeries.Size.Minerva,
    )
}
