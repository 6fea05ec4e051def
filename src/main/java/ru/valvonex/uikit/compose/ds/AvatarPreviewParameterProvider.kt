/*
 * Supplies Compose previews with four avatar setups, each pairing a profile with settings. They
 * cover a remote image, a local drawable, no image at all, and a customised alternative variant.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.R
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Internal, so only previews in this module can use it; it delivers DsKitAvatarParameters through
 * the PreviewParameterProvider contract.
 */
internal class AvatarPreviewParameterProvider : PreviewParameterProvider<DsKitAvatarParameters> {

    /**
     * The cases step through image sources: url set, url null with imageId set, and both null.
     * Only the second is not cut. The last sets a custom indicator color, turns off the click
     * transformer and uses the alternative look.
     */
    override val values: Sequence<DsKitAvatarParameters> = sequenceOf(
        DsKitAvatarParameters(
            DsKitAvatarProfile(
                url = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                caption = "Web",
                isCut = true,
            ),
            DsKitAvatarSettings(
                isDynamicSelection = true,
                isSelected = true,
            )
        ),
        DsKitAvatarParameters(
            DsKitAvatarProfile(
                url = null,
                caption = "IVI",
                imageId = ru.valvonex.tools.R.drawable.placeholder,
                isCut = false,
            ),
            DsKitAvatarSettings()
        ),
        DsKitAvatarParameters(
            DsKitAvatarProfile(
                url = null,
                imageId = null,
                caption = "Selection",
                isCut = true,
            ),
            DsKitAvatarSettings(
                isSelected = true,
            )
        ),
        DsKitAvatarParameters(
            DsKitAvatarProfile(
                url = null,
                imageId = null,
                caption = "No click transformer, alt",
                isCut = true,
            ),
            DsKitAvatarSettings(
                isDynamicSelection = true,
                isSelected = true,
                selectionIndicatorColorId = R.color.dsc_accent100,
                hasClickTransformer = false,
                isAlternative = true,
            )
        )
    )
}
