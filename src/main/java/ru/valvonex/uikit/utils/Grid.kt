/*
 * Enumerates two grid variants, Narrow and Wide, with no further data or behavior.
 */
package ru.valvonex.uikit.utils

enum class Grid {
    Narrow,
    Wide,
}
