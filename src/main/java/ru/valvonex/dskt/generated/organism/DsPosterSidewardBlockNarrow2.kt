/*
 * Each call builds a fresh Narrow, returned as plain Any.
 */
package ru.valvonex.dskt.generated.organism

/** Creates a new [DsPosterSidewardBlock.Narrow]. */
internal object DsPosterSidewardBlockNarrow2 : () -> Any {
    override fun invoke(): Any = DsPosterSidewardBlock.Narrow()
}
