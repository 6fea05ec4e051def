/*
 * Immutable inputs for an avatar pillar: the state, title and avatar block are required, and of
 * the four flags only isEnabled defaults to true.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

import androidx.compose.runtime.Immutable

@Immutable
public data class DsKitAvatarPillarParameters(
    public val componentState: AvatarPillarState,
    public val title: String,
    public val hasTextBlock: Boolean = false,
    public val isEnabled: Boolean = true,
    public val avatarBlock: AvatarBlock,
    public val fillAvatarWithImage: Boolean = false,
    public val isAdaptiveIcon: Boolean = false,
)
