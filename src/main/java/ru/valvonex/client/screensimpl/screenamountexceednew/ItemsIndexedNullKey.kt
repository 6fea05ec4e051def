package ru.valvonex.client.screensimpl.screenamountexceednew

/**
 * Serves as the content type lambda for the menu rows.
 */
internal class ItemsIndexedNullKey(
    private val items: Array<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // the item is read only for its bounds check; every item has a null content type
        items[index]
        return null
    }
}
