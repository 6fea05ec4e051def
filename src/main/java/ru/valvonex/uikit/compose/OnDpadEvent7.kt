/*
 * A singleton callback that accepts a Key, ignores it and returns Unit.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.input.key.Key

private object OnDpadEvent7 : Function1<Key, Unit> {

    override fun invoke(key: Key) {
        // do nothing
    }
}
