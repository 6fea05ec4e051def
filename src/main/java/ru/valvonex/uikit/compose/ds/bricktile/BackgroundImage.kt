/*
 * Picks where a tile's background comes from: none, a URL string, or a drawable resource id.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
sealed class BackgroundImage {
    @Immutable
    data object None : BackgroundImage()
    
    @Immutable
    data class ByUrl(val url: String) : BackgroundImage()
    
    @Immutable
    data class ByResId(@DrawableRes val id: Int) : BackgroundImage()
}
