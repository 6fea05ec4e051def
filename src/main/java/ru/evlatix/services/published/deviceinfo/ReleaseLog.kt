/*
 * Lazy debug message for release, built only when invoked.
 */
package ru.evlatix.services.published.deviceinfo

internal class ReleaseLog : () -> Any {
    override fun invoke(): Any = "release"
}
