/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult.factory

object SharingErrorResultScreenStateFactory
