package ru.evlatix.services.published.deviceinfo.entities

/**
 * Listener to do action when SaluteId is set
 */
interface SaluteIdListener {
    /**
     * Carries no value; the listener is only told that SaluteId was set.
     */
    fun onSaluteId()
}
