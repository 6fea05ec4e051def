/*
 * Takes a modifier and appends a fill of half the available height.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

internal val StreamBlockFillHeight = { modifier: Modifier ->
    modifier.fillMaxHeight(0.5f)
}
