/*
 * Holds a size and a column count as one immutable data value.
 */
package ru.valvonex.uikit.compose

data class GroupInfo(
    val size: Int,
    val columns: Int,
)
