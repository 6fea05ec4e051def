/*
 * A message supplier that returns fixed version-not-found text.
 */
package ru.evlatix.services.partner.token.api.utils

internal object VersionNotFoundMessage : ()-> Any{
    override fun invoke(): Any {
       return "Version not found!"
    }
}
