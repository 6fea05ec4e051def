/*
 * Maps a list position to the content type that the given function yields for that preview item.
 */
package ru.valvonex.uikit.compose.ds.input

internal class DsKitInputPreviewContentType(
    private val contentType: Any?.() -> Any?,
    private val items: Array<DsKitInputPreviewItem>
) : (Int) -> Any? {
    override fun invoke(position: Int) = items[position].contentType()
}
