/*
 * A key predicate that rejects every key, including null.
 */
package ru.valvonex.uikit.compose

internal object AlwaysFalseFilter : (Any?) -> Boolean {
    override fun invoke(key: Any?): Boolean = false
}
