/*
 * Declares a singleton object that has no members or behaviour.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting.factory

object SharingWhoIsAcceptingStateFactory
