/*
 * Suspending callable with no arguments whose body returns at once.
 */
package ru.valvonex.client.screensimpl.profile

internal class DpadSuspendEffect {
    suspend operator fun invoke() {}
}
