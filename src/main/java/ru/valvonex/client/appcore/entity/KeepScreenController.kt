/*
 * Turns keeping the screen on on and off.
 */
package ru.valvonex.client.appcore.entity

interface KeepScreenController {
    fun start()
    fun stop()
}
