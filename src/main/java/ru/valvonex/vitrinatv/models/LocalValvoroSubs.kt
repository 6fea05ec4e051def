/*
 * Holds one subtitle track: whether it is valid, its label and its track.
 */
package ru.valvonex.vitrinatv.models

data class LocalValvoroSubs(
    val isValid: Boolean,
    val label: String?,
    val track: String?
)
