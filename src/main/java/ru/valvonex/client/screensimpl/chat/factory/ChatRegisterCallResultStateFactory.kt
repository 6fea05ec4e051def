/*
 * Declares an internal class whose only member is an empty companion object.
 */
package ru.valvonex.client.screensimpl.chat.factory

internal class ChatRegisterCallResultStateFactory {
    companion object
}
