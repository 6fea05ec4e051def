/*
 * Declares a class whose companion object is empty and which has no members.
 */
package ru.valvonex.client.screensimpl.broadcast.factory

class BroadcastStreamStatusStateFactory {
    companion object {
    }
}
