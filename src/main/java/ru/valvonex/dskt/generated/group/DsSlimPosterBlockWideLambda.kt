/*
 * Returns DsSlimPosterBlock.Wide as is on every invoke, constructing nothing.
 */
package ru.valvonex.dskt.generated.group

internal object DsSlimPosterBlockWideLambda : Function0<Any> {

    override fun invoke(): Any {
        return DsSlimPosterBlock.Wide
    }
}
