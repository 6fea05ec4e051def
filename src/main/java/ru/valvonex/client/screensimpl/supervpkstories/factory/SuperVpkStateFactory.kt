/*
 * Declares an empty singleton object with no state or functions.
 */
package ru.valvonex.client.screensimpl.supervpkstories.factory

object SuperVpkStateFactory
