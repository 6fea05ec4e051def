/*
 * Supplies a callback that does nothing when a hint animation ends.
 */
package ru.valvonex.client.screensimpl.flow

internal fun emptyHintAnimationEndCallback() = {}
