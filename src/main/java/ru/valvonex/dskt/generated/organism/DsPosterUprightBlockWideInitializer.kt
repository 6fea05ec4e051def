/*
 * Returns the shared DsPosterUprightBlock.Wide object instead of building a new instance.
 */
package ru.valvonex.dskt.generated.organism

private object DsPosterUprightBlockWideInitializer : () -> DsPosterUprightBlock.Wide {
    override fun invoke() = DsPosterUprightBlock.Wide
}
