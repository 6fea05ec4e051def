/*
 * An IllegalArgumentException subtype with only a message, distinct by type so a handler can catch
 * it on its own.
 */
package ru.welsavia.channelone.tv1player.exceptions

class StreamException(message: String) : IllegalArgumentException(message)
