/*
 * Declares an empty singleton object that holds no state or members.
 */
package ru.valvonex.client.screensimpl.screenpopupcontinuewatch.factory

object ContinueWatchStateFactory
