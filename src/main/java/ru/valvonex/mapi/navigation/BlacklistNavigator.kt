package ru.valvonex.mapi.navigation

/**
 * Интерфейс для навигации из BlacklistProvider
 */
interface BlacklistNavigator {
    /**
     * Opens the captcha; clearCache comes from the calling BlacklistProvider.
     */
    fun showCaptcha(clearCache: Boolean)
}
