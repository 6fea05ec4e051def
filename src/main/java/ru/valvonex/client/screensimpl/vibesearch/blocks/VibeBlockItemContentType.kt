/*
 * Gives every row a null content type, after indexing the list.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

class VibeBlockItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
