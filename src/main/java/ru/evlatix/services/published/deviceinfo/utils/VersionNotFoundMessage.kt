/*
 * Stateless function object returning a fixed version-not-found message string when invoked.
 */
package ru.evlatix.services.published.deviceinfo.utils

internal object VersionNotFoundMessage : () -> Any {
    override fun invoke(): Any = "Version not found!"
}
