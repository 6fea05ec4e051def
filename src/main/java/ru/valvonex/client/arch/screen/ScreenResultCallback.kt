/*
 * Callback taking a screen's result, which may be null.
 */
package ru.valvonex.client.arch.screen

fun interface ScreenResultCallback {
    fun onResult(result: Any?)
}
