/*
 * Holds only an empty companion object and declares no factory methods.
 */
package ru.valvonex.client.screensimpl.main.factory

class TvChannelsItemStateFactory {
    companion object
}
