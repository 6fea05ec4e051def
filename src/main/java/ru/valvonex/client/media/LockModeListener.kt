package ru.valvonex.client.media

/**
 * Интерфейс для события блокировки экрана.
 */
interface LockModeListener {
    /**
     * Called when the screen lock mode is switched off.
     */
    fun onLockModeDisabled()
}
