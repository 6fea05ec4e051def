package ru.valvonex.client.screensimpl.vibesearch.blocks

/**
 * Matches the display item whose id is [exitedId].
 */
internal class VibeExitedPredicate(private val exitedId: Long) : Function1<DisplayItem, Boolean> {

    /**
     * Matches every item with this id, not only the first.
     */
    override fun invoke(p1: DisplayItem): Boolean = p1.id == exitedId

}
