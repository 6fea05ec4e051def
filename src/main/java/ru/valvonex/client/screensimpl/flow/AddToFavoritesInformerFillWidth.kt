/*
 * A modifier transform that stretches the informer to the full available width.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal val AddToFavoritesInformerFillWidth = { modifier: Modifier ->
    modifier.fillMaxWidth(1f)
}
