/*
 * Declares a private callback that takes a Boolean and does nothing with it.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

private val ValueLambda1: (Boolean) -> Unit = { _ ->

}
