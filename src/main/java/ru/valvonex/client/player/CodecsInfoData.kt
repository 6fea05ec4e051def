/*
 * Holds codec availability flags; each defaults to false, so an unset flag means unsupported.
 */
package ru.valvonex.client.player

data class CodecsInfoData(
    val hasMtkCodecs: Boolean = false,
    val hasSecureMtkCodecs: Boolean = false,
    val hasAv1: Boolean = false,
    val hasSecureAv1: Boolean = false,
    val hasDav1d: Boolean = false,
)
