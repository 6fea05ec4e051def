/*
 * Holds a shared no-argument callback that does nothing.
 */
package ru.valvonex.uikit.compose.custom

private val DsKitTabsTvNoOp: () -> Unit = {}
