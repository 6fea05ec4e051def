/*
 * Two arrow states, each with a string token; toggle flips between them.
 */
package ru.valvonex.uikit.compose.ds

internal enum class ArrowState(val token: String) {
    Collapsed("collapsed"),
    Expanded("expanded");

    fun toggle(): ArrowState = when (this) {
        Collapsed -> Expanded
        Expanded -> Collapsed
    }
}
