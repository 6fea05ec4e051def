/*
 * Two validity outcomes, each with a lowercase string form.
 */
package ru.valvonex.uikit.compose.ds.input

enum class Validity(val state: String) {
    Invalid("invalid"),
    Valid("valid"),
}
