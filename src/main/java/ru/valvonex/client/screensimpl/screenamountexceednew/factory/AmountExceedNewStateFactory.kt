/*
 * Declares an empty singleton object that holds no members or state.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew.factory

object AmountExceedNewStateFactory
