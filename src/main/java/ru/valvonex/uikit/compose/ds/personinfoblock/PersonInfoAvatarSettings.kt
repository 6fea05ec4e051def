/*
 * Immutable avatar options for a person info preview: image source, text, and an optional edit
 * overlay with its style.
 */
package ru.valvonex.uikit.compose.ds.personinfoblock

import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable

@Immutable
data class PersonInfoAvatarSettings(
    val imageSrcId: Int? = null,
    val imageUrl: String? = null,
    val text: String = "",
    val hasEditOverlay: Boolean = false,
    @StyleRes val editOverlayStyleRes: Int = 2132019122,
)
