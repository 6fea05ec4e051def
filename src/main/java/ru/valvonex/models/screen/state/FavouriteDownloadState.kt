/*
 * The four download states a favourite item can report through its downloadStatus.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

@Immutable
enum class FavouriteDownloadState {
    PAUSED, PROGRESS, COMPLETED, ERROR
}
