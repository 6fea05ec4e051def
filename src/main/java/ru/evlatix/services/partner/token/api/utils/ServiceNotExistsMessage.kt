/*
 * A message supplier that returns fixed text about a missing service.
 */
package ru.evlatix.services.partner.token.api.utils

internal object ServiceNotExistsMessage : ()->Any {
    override fun invoke(): Any {
       return "Service not exists!"
    }
}
