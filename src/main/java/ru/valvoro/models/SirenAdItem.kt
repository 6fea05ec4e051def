package ru.valvoro.models

/**
 * One ad of a Siren ad roll: the ad address or answer, and its type.
 */
class SirenAdItem(
    val item: String?,
    val type: String?,
)
