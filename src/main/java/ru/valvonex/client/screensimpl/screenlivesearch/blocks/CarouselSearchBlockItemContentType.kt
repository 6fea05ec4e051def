/*
 * Gives every carousel index a null content type, so all tiles share one type.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.blocks

internal class CarouselSearchBlockItemContentType(
    private val items: Array<out Any>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Int? = null
}
