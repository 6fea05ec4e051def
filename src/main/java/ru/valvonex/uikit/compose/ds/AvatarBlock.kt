/*
 * Private composable that forwards the shared plank parameters, size, screen width, avatar profile
 * and modifier to Avatar unchanged and in the same order.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsAccountPlank

/**
 * Замкнутый блок для аватаров профиля.
 */
@Composable
private fun AvatarBlock(
    common: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    screenWidth: Dp,
    avatarProfile: DsKitAvatarProfile,
    modifier: Modifier,
) {
    Avatar(common, size, screenWidth, avatarProfile, modifier)
}
