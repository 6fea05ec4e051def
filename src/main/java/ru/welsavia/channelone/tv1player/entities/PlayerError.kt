/*
 * Mutable holder pairing a numeric error code with its message.
 */
package ru.welsavia.channelone.tv1player.entities

class PlayerError(
    var code: Int,
    var message: String
)
