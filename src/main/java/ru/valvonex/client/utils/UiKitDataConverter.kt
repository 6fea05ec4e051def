/*
 * Declares a class that has only an empty companion object.
 */
package ru.valvonex.client.utils

class UiKitDataConverter {
    companion object
}
