/*
 * Declares an empty class whose only member is an empty companion object.
 */
package ru.valvonex.client.utils

class PixelAuditConverter {
    companion object
}
