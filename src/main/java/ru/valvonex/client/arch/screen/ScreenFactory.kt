/*
 * Builds screens of class screenCls; create may return null.
 */
package ru.valvonex.client.arch.screen

import java.io.Serializable

interface ScreenFactory<Screen : Any> : Serializable {
    val screenCls: Class<out Screen>
    fun create(): Screen?
}
