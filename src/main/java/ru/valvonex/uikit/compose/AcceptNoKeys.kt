package ru.valvonex.uikit.compose

/**
 * A filter that rejects all keys, preventing any items from passing through.
 */
internal object AcceptNoKeys : (Any) -> Boolean {
    /**
     * With this filter, VisibleRangeProvider always yields -1 to -1.
     */
    override fun invoke(key: Any): Boolean = false
}
