/*
 * Declares an empty marker interface that chat holders can implement.
 */
package ru.valvonex.client.screensimpl.chat.holders

interface ChatCompactableHolder
