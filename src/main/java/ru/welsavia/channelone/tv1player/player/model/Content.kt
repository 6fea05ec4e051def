/*
 * Closed set of content modes; only VOD carries data, a programId.
 */
package ru.welsavia.channelone.tv1player.player.model

sealed class Content {
    data class VOD(val programId: String) : Content()
    class DVR : Content()
    class LIVE : Content()
}
