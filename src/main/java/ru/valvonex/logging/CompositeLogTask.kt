/*
 * Runs on the logger thread and hands its tag and items to L.compositeLog; kind 0 and every other
 * kind make that same call.
 */
package ru.valvonex.logging

class CompositeLogTask(val kind: Int, val tag: String?, val items: Array<out Any?>) : Runnable {
    override fun run() {
        when (kind) {
            0 -> L.compositeLog(
                tag,
                *items
            )
            else -> L.compositeLog(
                tag,
                *items
            )
        }
    }
}
