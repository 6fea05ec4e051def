/*
 * Declares one operation, opening a chat, that implementers must provide.
 */
package ru.valvonex.client.appcore.entity

interface ZenvirenChatController {
	fun openChat()
}
