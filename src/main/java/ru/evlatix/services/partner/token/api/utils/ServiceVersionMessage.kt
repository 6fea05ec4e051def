/*
 * A message supplier that includes the version, so 3 gives "Service version: 3".
 */
package ru.evlatix.services.partner.token.api.utils

internal class ServiceVersionMessage(private val version:Int):()-> Any{
    override fun invoke(): Any {
       return "Service version: $version"
    }
}
