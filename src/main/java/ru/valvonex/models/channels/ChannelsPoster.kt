/*
 * Models a channel poster as either unknown, or a vertical or horizontal image URL.
 */
package ru.valvonex.models.channels

sealed class ChannelsPoster {
    object Unknown : ChannelsPoster()
    data class Vertical(val url: String) : ChannelsPoster()
    data class Horizontal(val url: String) : ChannelsPoster()
}
