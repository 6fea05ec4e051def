/*
 * Lets any value, null included, log itself through Tracer.log after the given arguments.
 */
@file:JvmName("DebugExtensions")

package ru.valvonex.utils

fun Any?.log(vararg args: Any?) {
    Tracer.log(*args, this)
}
