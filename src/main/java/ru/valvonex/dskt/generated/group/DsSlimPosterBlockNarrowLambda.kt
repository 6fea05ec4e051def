/*
 * Calls DsSlimPosterBlock.Narrow() on every invoke; nothing is cached here.
 */
package ru.valvonex.dskt.generated.group

internal object DsSlimPosterBlockNarrowLambda : Function0<Any> {

    override fun invoke(): Any {
        return DsSlimPosterBlock.Narrow()
    }
}
