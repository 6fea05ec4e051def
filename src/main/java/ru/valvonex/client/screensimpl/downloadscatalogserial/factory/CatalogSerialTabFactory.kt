/*
 * Declares an empty class whose only member is an empty companion object.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial.factory

class CatalogSerialTabFactory {
    companion object
}
