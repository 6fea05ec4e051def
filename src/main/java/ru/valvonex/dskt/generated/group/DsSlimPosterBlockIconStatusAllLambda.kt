/*
 * Builds a new map on each call from three lowercase keys to DsSlimPosterBlock icon statuses,
 * returned as Any.
 */
package ru.valvonex.dskt.generated.group

internal object DsSlimPosterBlockIconStatusAllLambda : Function0<Any> {

    override fun invoke(): Any {
        return mapOf(
                "none" to DsSlimPosterBlock.IconStatus.None,
                "playing" to DsSlimPosterBlock.IconStatus.Playing,
                "paused" to DsSlimPosterBlock.IconStatus.Paused
            )
    }
}
