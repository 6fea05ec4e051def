/*
 * Carries a roll's optional type string and optional play-count limiter.
 */
package ru.valvoro.models

class SirenAdRollParams(
        val type: String?,
        val limiter: Int?
)
