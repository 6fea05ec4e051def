package ru.valvonex.client.arch.screen

/**
 * Tells whether the background blur is forced on whatever the configuration says (a setting used
 * by UI tests).
 */
fun interface ForceBackgroundBlurEffect {
    fun isActivated(): Boolean
}
