package ru.valvonex.pages.compose

// Default `onCanScrollPager` callback for `BlocksList`; ignores its argument.

internal class BlocksListNoop : (Boolean) -> Unit {
    /**
     * Empty body, so scroll-availability reports are dropped when no callback is given.
     */
    override fun invoke(canScroll: Boolean) {}
}
