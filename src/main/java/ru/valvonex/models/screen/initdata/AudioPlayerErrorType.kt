/*
 * Two kinds of audio player error; AudioPlayerErrorInitData defaults to PLAYER.
 */
package ru.valvonex.models.screen.initdata

enum class AudioPlayerErrorType {
    PLAYER,
    CONTENTS,
}
