/*
 * Supplies a newly constructed DsPosterUprightBlock.Narrow each time it is invoked.
 */
package ru.valvonex.dskt.generated.organism

private object DsPosterUprightBlockNarrowInitializer : () -> DsPosterUprightBlock.Narrow {
    override fun invoke() = DsPosterUprightBlock.Narrow()
}
