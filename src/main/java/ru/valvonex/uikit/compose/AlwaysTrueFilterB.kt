/*
 * A key predicate that accepts every key; it is the staggered grid's default filter.
 */
package ru.valvonex.uikit.compose

internal object AlwaysTrueFilterB : (Any?) -> Boolean {
    override fun invoke(key: Any?): Boolean = true
}
