/*
 * Holds a dimension constant that is private to this file, kept for the watch-also block's title.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.ui.unit.dp

private object WatchAlsoBlockConstants {
    /**
     * Bottom gap below the title, in density-independent pixels.
     */
    val WATCH_ALSO_TITLE_BOTTOM_MARGIN = 16.dp
}
