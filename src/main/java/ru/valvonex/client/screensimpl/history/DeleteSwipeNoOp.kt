/*
 * Shared empty callback for places that need a handler that does nothing.
 */
package ru.valvonex.client.screensimpl.history

internal val DeleteSwipeNoOp: () -> Unit = { }
