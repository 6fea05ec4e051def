/*
 * Lifecycle states of a task; a CANCELLED current job blocks restarting its key.
 */
package ru.valvonex.exodownloader

enum class ExoDownloadState {
    IDLE,
    STARTED,
    FAILED,
    PAUSED,
    COMPLETED,
    CANCELLED
}
