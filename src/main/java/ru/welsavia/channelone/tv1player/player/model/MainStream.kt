package ru.welsavia.channelone.tv1player.player.model

/**
 * A Stream built from a URL alone; the second Stream argument is always null.
 */
class MainStream(url: String) : Stream(url, null)
