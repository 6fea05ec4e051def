/*
 * Immutable data for an avatar's image, icon, text and solidity; only imageUrl and isSolid lack
 * defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

import ru.valvonex.uikit.utils.SoleaItem

@Immutable
data class DsKitAvatarProfile(
    val imageUrl: String?,
    @DrawableRes val imageSrcId: Int? = null,
    val icon: SoleaItem? = null,
    val text: String? = null,
    val isSolid: Boolean
)
