package ru.valvonex.client.media

/**
 * Интерфейс для события блокировки экрана.
 */
interface LockModeListener {
    /**
     * Called when the screen lock mode is switched off.
     */
    fun onLockModeDisabled()

    /**
     * Called when the lock mode is switched from the blocking panel; switching it off is the same
     * as onLockModeDisabled.
     */
    fun onLockModeSwitched(isLockModeEnabled: Boolean) {
        if (!isLockModeEnabled) {
            onLockModeDisabled()
        }
    }
}
