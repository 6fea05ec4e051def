/*
 * Declares a class whose only member is an empty companion object.
 */
package ru.valvonex.client.screens.factory

class UserlistMotivationStateFactory {
    companion object
}
