/*
 * Declares an empty class whose only member is an empty companion object.
 */
package ru.valvonex.models.screen

class CreateProfileTypeFactory {
    companion object
}
