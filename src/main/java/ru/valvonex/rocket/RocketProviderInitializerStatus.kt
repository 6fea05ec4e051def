/*
 * Exposes one read-only flag telling whether the provider is initialized.
 */
package ru.valvonex.rocket

interface RocketProviderInitializerStatus {
    val isInitialized: Boolean
}
