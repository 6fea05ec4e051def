/*
 * Defines four distinct keys, and keyCount reads from entries so it follows any additions.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

enum class UniqueKey {
    FIRST,
    SECOND,
    WATCH_LATER,
    NOTIFY;

    companion object {
        val keyCount: Int = entries.size
    }
}
