/*
 * An exception that exposes the partner token error text as its message.
 */
package ru.evlatix.services.partner.token.entities

class PartnerTokenError(errorCode: Int, override val message: String) : Exception()
