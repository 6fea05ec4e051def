/*
 * Whether input is valid or not; isError is true only for Invalid.
 */
package ru.valvonex.uikit.compose.ds.textarea

enum class Validity(val state: String) {
    Valid("valid"),
    Invalid("invalid");

    val isError: Boolean
        get() = state == Invalid.state
}
