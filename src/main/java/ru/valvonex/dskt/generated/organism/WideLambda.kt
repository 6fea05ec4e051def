/*
 * Returns DsGraphicPlate.Wide as it stands, with no constructor call, unlike NarrowLambda.
 */
package ru.valvonex.dskt.generated.organism

internal object WideLambda : () -> Any {
    override fun invoke(): Any = DsGraphicPlate.Wide
}
