/*
 * Sizes the player to a 16:9 box and tries the incoming width constraint first, so a 360dp width
 * gives about 202.5dp of height.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

/**
 * 16:9 aspect ratio for all non-landscape-tablet layouts.
 */
internal object AspectRatioModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.aspectRatio(16f / 9f, false)
}
