/*
 * An IllegalArgumentException subtype that carries only a message, so callers can catch this case
 * apart from other argument errors.
 */
package ru.welsavia.channelone.tv1player.exceptions

class EmptyUrlsQueueException(message: String) : IllegalArgumentException(message)
