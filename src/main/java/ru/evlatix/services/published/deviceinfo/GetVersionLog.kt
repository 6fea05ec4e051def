/*
 * Lazy debug message for getVersionForSdk, built only when invoked.
 */
package ru.evlatix.services.published.deviceinfo

internal class GetVersionLog : () -> Any {
    override fun invoke(): Any = "getVersionForSdk"
}
