package ru.valvonex.client.screensimpl.chooseavatar

internal class BlockAvatarsItemTypeLambda(
    val items: Array<out Any>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the lookup throws before null is returned.
     */
    override operator fun invoke(index: Int): Any? {
        // The content type is always null; only the item lookup is done.
        items[index]
        return null
    }
}
