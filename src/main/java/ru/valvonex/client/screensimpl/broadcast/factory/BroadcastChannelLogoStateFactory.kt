/*
 * Declares a singleton object with an empty body that holds no members.
 */
package ru.valvonex.client.screensimpl.broadcast.factory

object BroadcastChannelLogoStateFactory {
}
