package ru.welsavia.channelone.tv1player.player.model

/**
 * The main stream of a channel, built from its URL.
 */
class MainStream(url: String) : Stream(url)
