/*
 * Turns any Boolean into the constant 400, because the argument is ignored.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

internal val BooleanToFourHundred: (Boolean) -> Int = { 400 }
