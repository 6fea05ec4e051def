package ru.valvonex.client.screensimpl.contentcard.view

/**
 * Pager-level scroll state. Constants are singletons, so the pager compares them with ===.
 */
public enum class ScrollState {

    /**
     * Indicates that the pager is in an idle, settled state.
     */
    SCROLL_STATE_IDLE,

    /**
     * Indicates that the pager is currently being dragged by the user; meaning the page has not
     * been settled yet.
     */
    SCROLL_STATE_DRAGGING,

    /**
     * Indicates that the pager is in the process of settling to a final position.
     */
    SCROLL_STATE_SETTLING
}
