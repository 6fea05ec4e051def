package ru.valvonex.client.utils

/**
 * Memory only, so the flag resets when the process restarts.
 */
object ContinueWatchReminder {
    /** True if we have already shown reminder notification in this session (otherwise false) */
    @Volatile
    var sContinueWatchNotificationWasShown : Boolean = false
}
