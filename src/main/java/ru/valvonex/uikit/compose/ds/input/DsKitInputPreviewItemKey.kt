/*
 * Maps a list position to the key that the given function yields for that preview item.
 */
package ru.valvonex.uikit.compose.ds.input

internal class DsKitInputPreviewItemKey(
    private val key: Any?.() -> Any?,
    private val items: Array<DsKitInputPreviewItem>
) : (Int) -> Any? {
    override fun invoke(position: Int) = items[position].key()
}
