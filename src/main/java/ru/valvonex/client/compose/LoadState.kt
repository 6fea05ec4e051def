/*
 * Load progress of one painter; a stub or full image counts as loaded.
 */
package ru.valvonex.client.compose

enum class LoadState {
    Initial,
    LoadedImageOrScrap,
    LoadedImage,
    Failed;

    val isLoaded: Boolean get() = this == LoadedImageOrScrap || this == LoadedImage
    val isLoadedCompletely: Boolean get() = this == LoadedImage
}
