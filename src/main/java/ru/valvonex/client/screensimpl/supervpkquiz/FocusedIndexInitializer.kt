/*
 * Supplies a fresh integer state starting at -1, an index that matches no option.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object FocusedIndexInitializer : () -> MutableIntState {
    override fun invoke() = mutableIntStateOf(-1)
}
