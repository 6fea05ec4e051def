/*
 * Exception for a wrong ad position, passing its message to CustomException.
 */
package ru.welsavia.channelone.tv1player.exceptions

class WrongAdPositionException(message: String) : CustomException(message)
