package ru.valvonex.pages.compose

// Default `onCanScrollPager` callback for `JustBlocks`; ignores its argument.

internal class JustBlocksNoop : (Boolean) -> Unit {
    /**
     * Empty body, so scroll-availability reports are dropped when no callback is given.
     */
    override fun invoke(canScroll: Boolean) {}
}
