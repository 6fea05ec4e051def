/*
 * Block kinds carried by BlockClickEvent and BlockVisibleEvent, including an EMPTY kind.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

enum class LiveStreamBlockType {
    BROADCASTS,
    EPISODES,
    OTHER_BROADCASTS,
    WATCH_ALSO,
    MAIN_BLOCK,
    EMPTY,
}
