/*
 * Bundles a preview state with a required background URL and an optional title image URL for
 * Compose, marked stable and immutable.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.PreviewState

@Immutable
@Stable
data class PreviewInnerState(
    val state: PreviewState,
    val bgUrl: String,
    val titleImgUrl: String?,
)
