/*
 * A key predicate that accepts every key, including null.
 */
package ru.valvonex.uikit.compose

internal object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(key: Any?): Boolean = true
}
