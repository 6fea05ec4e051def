/*
 * One avatar-pillar preview entry: a DsAvatarPillar style and size with a display name for each, a
 * pillar state, an avatar block, a title and three flags.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsAvatarPillar

@Immutable
data class PreviewItem(
    public val style: DsAvatarPillar.Style.BaseStyle,
    public val size: DsAvatarPillar.Size.BaseSize,
    public val avatarPillarState: AvatarPillarState,
    public val avatarBlock: AvatarBlock,
    public val styleName: String,
    public val sizeName: String,
    public val title: String,
    public val hasTextBlock: Boolean = false,
    public val isEnabled: Boolean = true,
    public val isClickable: Boolean = false,
)
