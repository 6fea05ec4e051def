/*
 * Lazy debug message for an incoming salute-id push.
 */
package ru.evlatix.services.published.deviceinfo

internal class SaluteIdLog : () -> Any {
    override fun invoke(): Any = "on salute id"
}
