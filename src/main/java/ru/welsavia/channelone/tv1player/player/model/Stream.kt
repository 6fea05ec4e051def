/*
 * Sealed base type for streams; each subclass passes its URL here.
 */
package ru.welsavia.channelone.tv1player.player.model

sealed class Stream(val url: String)
