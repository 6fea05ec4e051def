/*
 * Declares a class whose only member is an empty companion object, adding no behaviour.
 */
package ru.valvonex.factories

class PopupProfileActionResultInitDataFactory {
    companion object
}
