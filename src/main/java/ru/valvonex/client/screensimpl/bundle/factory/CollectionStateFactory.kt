/*
 * Declares a factory class with an empty companion object.
 */
package ru.valvonex.client.screensimpl.bundle.factory

class CollectionStateFactory {

    companion object {

    }
}
