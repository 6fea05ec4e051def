/*
 * Content for DsKitProofBlock; each null field omits its element.
 */
package ru.valvonex.uikit.compose.ds

data class DsKitProofBlockParams(
    val avatarProfile: DsKitAvatarProfile? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
)
