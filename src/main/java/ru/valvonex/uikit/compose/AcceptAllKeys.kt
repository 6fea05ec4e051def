package ru.valvonex.uikit.compose

/**
 * A filter that accepts all keys, allowing all items to pass through.
 */
internal object AcceptAllKeys : (Any) -> Boolean {
    /**
     * Every visible item counts, so the range spans the whole viewport.
     */
    override fun invoke(key: Any): Boolean = true
}
