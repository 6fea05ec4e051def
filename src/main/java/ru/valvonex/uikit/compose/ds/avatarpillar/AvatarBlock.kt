/*
 * Sealed set of what an avatar block can show: an empty stub, an avatar, or an add-more marker.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
public sealed class AvatarBlock {
    @Immutable
    public data object Stub : AvatarBlock()

    /**
     * Text, image URL and drawable id may all be null; isSolid has no default and must always be
     * passed.
     */
    @Immutable
    public data class Avatar(
        public val text: String?,
        public val imageUrl: String?,
        @param:DrawableRes public val imageSrcId: Int? = null,
        public val isSolid: Boolean,
    ) : AvatarBlock()

    @Immutable
    public data object AddMore : AvatarBlock()

    public companion object {
    }
}
