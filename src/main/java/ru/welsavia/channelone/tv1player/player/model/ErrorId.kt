package ru.welsavia.channelone.tv1player.player.model

/**
 * Why the channel player stopped; errorId is the code shown to the viewer in the error dialog.
 */
enum class ErrorId {
    LS,
    PTB,
    RC,
    RC_NULL,
    API0DE,
    API0IU,
    API0NW,
    API1EM,
    API1NW,
    API1UN,
    API2PE,
    API2RE,
    TOKEN_SGMA,
    TOKEN_CHUNKLIST;

    val errorId: String
        get() = name
}
