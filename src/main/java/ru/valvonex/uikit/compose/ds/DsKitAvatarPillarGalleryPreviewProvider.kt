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

class DsKitAvatarPillarGalleryPreviewProvider(
    val displayText: Boolean = true,
): PreviewParameterProvider<PreviewItemContainer> {

    val backgroundColor = Color(0xFF0D0225)

    /**
     * The sequence is built lazily, when the preview tool first iterates values.
     */
    override val values: Sequence<PreviewItemContainer> = sequence {
        // Every item is focused and active. The items cover the PRIMARY and SECONDARY states with
        // an avatar, the AddMore block and an UNAVAILABLE stub. The stub has an empty title and
        // does not always show it.
        val itemsWithAvatar = arrayOf(
            PreviewItem(
                isFocused = true,
                parameters = DsKitAvatarPillarParameters(
                    state = AvatarPillarState.PRIMARY,
                    title = "Frosya",
                    displayTitleAlways = true,
                    isActive = true,
                    avatarBlock = AvatarBlock.Avatar(
                        model = "",
                        null,
                        defaultAvatarResource = R.drawable.ds_kit_ic_kid,
                        withChildren = false,
                    )
                )
            ),
            PreviewItem(
                isFocused = true,
                parameters = DsKitAvatarPillarParameters(
                    state = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    displayTitleAlways = true,
                    isActive = true,
                    avatarBlock = AvatarBlock.Avatar(
                        model = "",
                        null,
                        defaultAvatarResource = R.drawable.ds_kit_ic_kid,
                        withChildren = false,
                    )
                )
            ),
            PreviewItem(
                isFocused = true,
                parameters = DsKitAvatarPillarParameters(
                    state = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    displayTitleAlways = true,
                    isActive = true,
                    avatarBlock = AvatarBlock.Avatar(
                        model = "",
                        null,
                        defaultAvatarResource = R.drawable.ds_kit_ic_kid,
                        withChildren = false,
                    )
                )
            ),
            PreviewItem(
                isFocused = true,
                parameters = DsKitAvatarPillarParameters(
                    state = AvatarPillarState.SECONDARY,
                    title = "Long text",
                    displayTitleAlways = true,
                    isActive = true,
                    avatarBlock = AvatarBlock.AddMore,
                )
            ),
            PreviewItem(
                isFocused = true,
                parameters = DsKitAvatarPillarParameters(
                    state = AvatarPillarState.UNAVAILABLE,
                    title = "",
                    displayTitleAlways = false,
                    isActive = true,
                    avatarBlock = AvatarBlock.Stub,
                )
            )
        )
        // A container fixes one size and style for all its items. Other size or style pairs need
        // their own containers.
        val preview1 = PreviewItemContainer(
            name = "Profiles",
            items = ImmutableArray(itemsWithAvatar),
            size = DsAvatarPillarGallery.Size.Hozzu,
            style = DsAvatarPillarGallery.Style.Chi,
        )

        // Only this one container is yielded, so the preview shows a single gallery.
        yield(preview1)
    }

}
