/*
 * Yields a newly constructed DsGraphicPlate.Narrow through a zero-argument function object.
 */
package ru.valvonex.dskt.generated.organism

internal object NarrowLambda : () -> Any {
    override fun invoke(): Any = DsGraphicPlate.Narrow()
}
