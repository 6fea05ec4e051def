/*
 * An IllegalArgumentException that also carries an ErrorId, so whoever catches it can report which
 * error kind occurred along with the message.
 */
package ru.welsavia.channelone.tv1player.exceptions

import ru.welsavia.channelone.tv1player.player.model.ErrorId

class StreamFormatInfoException(
    val errorId: ErrorId,
    message: String
) : IllegalArgumentException(message)
