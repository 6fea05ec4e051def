package ru.valvonex.client.screensimpl.seasonsandepisodespopup

/**
 * Returns null for every index, so all items share one content type.
 */
internal class IndexedItemContentType(
    private val items: Array<out Any?>,
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int,
    ): Any? {
        items[index]
        return null
    }
}
