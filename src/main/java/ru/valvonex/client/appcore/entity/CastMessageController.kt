/*
 * Declares a single operation that sends a possibly null cast message string.
 */
package ru.valvonex.client.appcore.entity

interface CastMessageController {
    fun sendMessage(message: String?)
}
