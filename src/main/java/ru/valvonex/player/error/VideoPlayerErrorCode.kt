/*
 * Lists the error codes of the video player, grouped by comments into adapter, ExoPlayer,
 * cross-device and MediaPlayer errors; the last line adds four codes without a group comment.
 */
package ru.valvonex.player.error

enum class VideoPlayerErrorCode {
    //adapter
    ADAPTER_UNKNOWN_ERROR,


    UNSUPPORTED_DRM,
    DRM_SESSION_MANAGER_ERROR,
    EMPTY_CONTENT_SOURCE,
    VIDEO_GET_RESPONSE_ERROR,

    /**
     * One timeout code each for the start, seek and buffering phases.
     */
    START_TIMEOUT,
    SEEK_TIMEOUT,
    BUFFERING_TIMEOUT,

    //ExoPlayer
    EXOPLAYER_UNKNOWN_DOWNLOAD_ERROR,
    EXOPLAYER_RENDERER_ERROR,
    EXOPLAYER_SOURCE_ERROR,
    EXOPLAYER_UNEXPECTED_ERROR,

    //CrossDevice
    GOOGLE_CAST_REMOTE_ERROR,
    DIAL_REMOTE_ERROR,

    //MediaPlayer
    MEDIAPLAYER_ADAPTER_ERROR,

    LW_EXOPLAYER_ERROR, ADAPTER_RESPONSE_ERROR, ADAPTER_RESPONSE_TIMEOUT, NETWORK_ERROR,
}
