/*
 * Provides a key filter that returns true for any key, null included.
 */
package ru.valvonex.uikit.compose

object AcceptAllKeysFilter : (Any?) -> Boolean {
    override fun invoke(key: Any?) = true
}
