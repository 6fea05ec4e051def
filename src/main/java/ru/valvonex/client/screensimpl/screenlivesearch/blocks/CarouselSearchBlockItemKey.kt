/*
 * Maps a LazyRow index to a key by passing the index and its array element to the supplied key
 * function.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

internal class CarouselSearchBlockItemKey(
    private val key: (Int, Any) -> Any,
    private val items: Array<out Any>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any {
        val item = items[idx]
        return key(idx, item)
    }
}
