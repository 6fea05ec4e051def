package ru.valvonex.reusablecomponents

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters

/**
 * @property parameters параметры картинки аватара
 * @property avatarSize размер аватара
 * @property rounding скругления аватара
 */
@Stable
data class BaseHeaderAvatarParams(
    val parameters: DsKitAvatarParameters,
    val avatarSize: DsAvatar.Size.BaseSize,
    val rounding: Dp = 0.dp,
)
