package ru.valvonex.client.tv.data.channels

/**
 * !true evaluates to false, so this flag is off.
 */
@JvmField
val ALWAYS_UPDATE_CHANNELS_ROW = !true
