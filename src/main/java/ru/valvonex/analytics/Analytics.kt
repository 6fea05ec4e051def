/*
 * Contract for logging named analytics events and applying key-value parameters.
 */
package ru.valvonex.analytics

interface Analytics {
    fun customEvent(name: String, vararg parameters: Pair<String, Any?>)
    fun applyParameters(vararg parameters: Pair<String, Any?>)
}
