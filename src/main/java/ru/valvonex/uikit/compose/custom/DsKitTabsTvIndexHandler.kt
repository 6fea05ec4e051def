/*
 * Holds a page index callback that ignores its argument.
 */
package ru.valvonex.uikit.compose.custom

private val DsKitTabsTvIndexHandler: (Int) -> Unit = {}
