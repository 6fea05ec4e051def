/*
 * Gives each list index a content type, which is always null here.
 */
package ru.valvonex.client.screensimpl.tvchannels

private class ProgramItemsContentType(
    private val items: Array<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
