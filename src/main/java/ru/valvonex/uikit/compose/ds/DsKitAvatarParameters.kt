package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable

/**
 * Параметры для [DsKitAvatar] и [DsKitAvatarWithVerification]
 *
 * @param [profile] Аватар [DsKitAvatarProfile]
 * @param [settings] Настройки аватара  [DsKitAvatarSettings]
 */

@Immutable
data class DsKitAvatarParameters(
    val profile: DsKitAvatarProfile,
    val settings: DsKitAvatarSettings = DsKitAvatarSettings.default,
)
