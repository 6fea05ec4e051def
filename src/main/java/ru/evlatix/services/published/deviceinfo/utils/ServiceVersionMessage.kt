/*
 * Function object producing a message string that embeds the version passed at construction.
 */
package ru.evlatix.services.published.deviceinfo.utils

internal class ServiceVersionMessage(private val version: Int) : () -> Any {

    override fun invoke(): Any = "Service version: $version"

}
