/*
 * Callback for content mode changes; the empty default lets implementers skip it.
 */
package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.player.model.Content

interface ContentSwitcher {
    fun onSwitchContentMode(content: Content) {}
}
