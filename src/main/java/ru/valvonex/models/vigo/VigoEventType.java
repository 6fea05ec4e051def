package ru.valvonex.models.vigo;

/**
 * Playback events reported to the Vigo service.
 */
public enum VigoEventType {
    PLAY,
    PAUSE,
    RESUME,
    STOP,
    SEEK_TO,
    BUF_START,
    BUF_END,
    HEARTBEAT
}
