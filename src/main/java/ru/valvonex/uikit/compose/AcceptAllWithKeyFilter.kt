/*
 * Provides another key filter that accepts every key unconditionally.
 */
package ru.valvonex.uikit.compose

object AcceptAllWithKeyFilter : (Any?) -> Boolean {
    override fun invoke(key: Any?) = true
}
