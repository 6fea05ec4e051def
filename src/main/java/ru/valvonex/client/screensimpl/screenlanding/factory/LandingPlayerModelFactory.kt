/*
 * Declares a singleton object with no members in its body.
 */
package ru.valvonex.client.screensimpl.screenlanding.factory

internal object LandingPlayerModelFactory
