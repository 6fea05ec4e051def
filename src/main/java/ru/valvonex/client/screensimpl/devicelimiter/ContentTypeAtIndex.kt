/*
 * Maps a list index to a content type by applying the factory to the item at that index.
 */
package ru.valvonex.client.screensimpl.devicelimiter

class ContentTypeAtIndex(
    private val contentTypeFactory: (Any?) -> Any?,
    private val itemsArray: Array<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentTypeFactory(itemsArray[index])
    }

}
