/*
 * Lists seven media kinds, marked immutable so Compose can skip unchanged recompositions.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

@Immutable
enum class MediaType {
    VIDEO,
    POSTER,
    IMAGE,
    ICON,
    CUSTOM_POSTER,
    CUSTOM_IMAGE,
    GRAPHIC_PLATE;
}
