/*
 * Declares a singleton object with no members, so nothing can be called on it.
 */
package ru.valvonex.factories

public object PlayerGesturesPopupInitDataFactory
