package ru.valvonex.client.player.audio

/**
 * Данные о недоступном в данный момент контенте
 */
data class UnavailableContent(val releaseDateTimestamp: Long?)
