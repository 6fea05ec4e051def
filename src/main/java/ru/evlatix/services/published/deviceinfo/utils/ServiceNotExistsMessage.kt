/*
 * Stateless function object that yields a fixed service-absent message string whenever called.
 */
package ru.evlatix.services.published.deviceinfo.utils

internal object ServiceNotExistsMessage : () -> Any {
    override fun invoke(): Any = "Service not exists!"
}
