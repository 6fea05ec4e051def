/*
 * Ignores the modifier it receives and always returns a bare Modifier.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.ui.Modifier

@Suppress("unused")
internal val StreamBlockModifierFactory = { _: Modifier ->
    Modifier
}
