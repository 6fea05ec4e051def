/*
 * One ad insertion point: an optional time value and optional placeholders.
 */
package ru.valvoro.models

class SirenPoint(
        val point: Double?,
        val placeholders: Placeholder?
)
