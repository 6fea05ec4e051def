package ru.welsavia.channelone.tv1player.exceptions

/**
 * Base of the channel player's own exceptions; carries a message only.
 */
open class CustomException(message: String) : Exception(message)
