/*
 * Adds to the AV1 info reader a way to store the user's AV1 toggle.
 */
package ru.valvonex.client.player

interface Av1ToggleOperator : Av1InfoReader {
    fun updateAv1Toggle(isToggled: Boolean)
}
