/*
 * Function object that builds a fresh DsAddMore.Narrow on every invocation.
 */
package ru.valvonex.dskt.generated.organism

internal class DsAddMoreNarrow : () -> DsAddMore.Narrow {
    override fun invoke(): DsAddMore.Narrow = DsAddMore.Narrow()
}
