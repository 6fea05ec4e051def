/*
 * Bank row display modes: logo with name, logo only, or empty.
 */
package ru.valvonex.uikit.compose.ds

internal enum class BankRowState {
    LOGO_NAME,
    LOGO,
    EMPTY
}
