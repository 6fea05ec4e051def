package ru.valvonex.logging

/**
 * Both kinds make the same call: compositeLog with the tag and the items.
 */
class LogFacadeLambda0(val `$kind`: Int, val `f$0`: String?, val `f$1`: Array<out Any?>) : Runnable {
    override fun run() {
        val tag = `f$0`
        val objects = `f$1`
        when (`$kind`) {
            0 -> L.compositeLog(
                tag,
                *objects
            )
            else -> L.compositeLog(
                tag,
                *objects
            )
        }
    }
}
