/*
 * Declares a singleton object with no members in this package.
 */
package ru.valvonex.client.screensimpl.screenpopupaccessrestricted.factory

object AccessRestrictedStateFactory
