/*
 * Immutable bundle of avatar behaviour and overlay flags, all defaulted, so callers override only
 * what differs.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.R

@Immutable
data class DsKitAvatarSettings(
    val isEnabled: Boolean = true,
    val isClickable: Boolean = true,
    val isFocusable: Boolean = true,
    val isChecked: Boolean = false,
    val disableClickModifier: Boolean = false,
    val useClickTransformer: Boolean = true,
    val hasEditOverlay: Boolean = false,
    @StyleRes val editOverlayStyleRes: Int = 2132019122,
    val hasSelectOverlay: Boolean = false,
    @StyleRes val selectOverlayStyleRes: Int = R.style.ds_kit_avatar_settings_select_overlay_style,
    val hasFocusOverlay: Boolean = false,
    val hasTextBadge: Boolean = false,
    val isFullyRounded: Boolean = false,
    val fillAvatarWithImage: Boolean = true,
    val isAdaptiveIcon: Boolean = false
) {
    companion object {
        /**
         * Created on first access and then shared. Callers derive variants with copy instead of
         * changing it.
         */
        val default by lazy { DsKitAvatarSettings() }
    }
}
