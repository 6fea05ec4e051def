/*
 * Declares an empty object with no members or behaviour.
 */
package ru.valvonex.client.screensimpl.vibesearch.factory

internal object VibePopularFactory
