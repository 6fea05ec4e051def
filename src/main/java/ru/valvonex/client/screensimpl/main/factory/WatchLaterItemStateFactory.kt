/*
 * Holds only an empty companion object and declares no factory methods.
 */
package ru.valvonex.client.screensimpl.main.factory

class WatchLaterItemStateFactory {
    companion object
}
