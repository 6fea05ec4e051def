/*
 * Supplies a new mutable text state, starting with no text, each time it is invoked.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InputStateFactory : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
