/*
 * Supplies Compose preview data for the avatar pillar gallery. The values sequence builds one
 * PreviewItemContainer from five PreviewItem entries, each wrapping DsKitAvatarPillarParameters,
 * and yields it with a fixed gallery size and style. The displayText flag and backgroundColor are
 * public properties for the code using this provider; the sequence block itself reads neither of
 * them.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarBlock
import ru.valvonex.uikit.compose.ds.avatarpillar.AvatarPillarState
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters
import ru.valvonex.uikit.compose.ds.avatarpillargallery.PreviewItem
import ru.valvonex.uikit.compose.ds.avatarpillargallery.PreviewItemContainer

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which preview tooling needs to create the provider.
 */
class DsKitAvatarPillarGalleryPreviewProvider(
    val displayText: Boolean = true,
): PreviewParameterProvider<PreviewItemContainer> {

    /**
     * ARGB literal: the leading 0xFF byte gives full opacity, and the next three bytes are the
     * red, green and blue channels.
     */
    val backgroundColor = Color(0xFF0D0225)

    /**
     * The sequence builder runs its block lazily when the sequence is first iterated. Each new
     * iteration reruns the block and builds fresh arrays and items rather than reusing earlier
     * ones.
     */
    override val values: Sequence<PreviewItemContainer> = sequence {
        // Every item and pillar is enabled. The items cover the PRIMARY and SECONDARY states with
        // an avatar, the AddMore block and an UNAVAILABLE stub. The stub has an empty title and
        // has no text block.
        val itemsWithAvatar = arrayOf(
            PreviewItem(
                isEnabled = true,
                avatarPillarParams = DsKitAvatarPillarParameters(
                    componentState = AvatarPillarState.PRIMARY,
                    title = "Frosya",
                    hasTextBlock = true,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.Avatar(
                        text = "",
                        imageUrl = null,
                        imageSrcId = R.drawable.ds_kit_ic_kid,
                        isSolid = false,
                    )
                )
            ),
            PreviewItem(
                isEnabled = true,
                avatarPillarParams = DsKitAvatarPillarParameters(
                    componentState = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    hasTextBlock = true,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.Avatar(
                        text = "",
                        imageUrl = null,
                        imageSrcId = R.drawable.ds_kit_ic_kid,
                        isSolid = false,
                    )
                )
            ),
            PreviewItem(
                isEnabled = true,
                avatarPillarParams = DsKitAvatarPillarParameters(
                    componentState = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    hasTextBlock = true,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.Avatar(
                        text = "",
                        imageUrl = null,
                        imageSrcId = R.drawable.ds_kit_ic_kid,
                        isSolid = false,
                    )
                )
            ),
            PreviewItem(
                isEnabled = true,
                avatarPillarParams = DsKitAvatarPillarParameters(
                    componentState = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    hasTextBlock = true,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.AddMore,
                )
            ),
            PreviewItem(
                isEnabled = true,
                avatarPillarParams = DsKitAvatarPillarParameters(
                    componentState = AvatarPillarState.UNAVAILABLE,
                    title = "",
                    hasTextBlock = false,
                    isEnabled = true,
                    avatarBlock = AvatarBlock.Stub,
                )
            )
        )
        // All five items go into one container with one size and one style, so the preview varies
        // only the pillar states and avatar blocks. The text "Profiles" labels this case. The
        // array is wrapped in ImmutableArray before it is passed on.
        val preview1 = PreviewItemContainer(
            comment = "Profiles",
            items = ImmutableArray(itemsWithAvatar),
            size = DsAvatarPillarGallery.Size.Hozzu,
            style = DsAvatarPillarGallery.Style.Chi,
        )

        // This is the only yield, so the sequence has exactly one value and the preview shows a
        // single case.
        yield(preview1)
    }

}
