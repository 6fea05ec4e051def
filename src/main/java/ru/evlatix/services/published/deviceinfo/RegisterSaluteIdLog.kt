/*
 * Lazy debug message for registerSaluteIdListener, naming the listener through its toString.
 */
package ru.evlatix.services.published.deviceinfo

import ru.evlatix.services.published.deviceinfo.entities.SaluteIdListener

internal class RegisterSaluteIdLog(private val listener: SaluteIdListener) : () -> Any {
    override fun invoke(): Any = "registerSaluteIdListener $listener"
}
