/*
 * Receives the media session's custom actions: termination, favorite presses and direction-only
 * fast seeks.
 */
package ru.valvonex.client.player.mediaservice

interface CommandCallbackListener {
    fun onTerminate()
    fun onFavorite()
    fun onFastSeek(isForward: Boolean)
}
