/*
 * Categories of embedded player error: buffering timeout, player exception, empty media source.
 */
package ru.valvonex.client.player

enum class EmbeddedPlayerErrorType {
    BUFFERING_TIMEOUT_ERROR,
    EXOPLAYER_ERROR,
    EMPTY_MEDIA_SOURCE_ERROR
}
