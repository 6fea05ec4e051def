package ru.valvonex.uikit.compose.ds.avatarpillargallery

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters

/**
 * Параметры компонента "Галерея" аватар-колонок.
 *
 * @property avatarPillarParams Параметры дочерних компонентов "Аватар-колонка".
 * @property isEnabled Статус доступности компонента.
 * По умолчанию true.
 * @property isDevice The gallery is shown on the device screen (the previewer's gallery sets it).
 */
@Immutable
data class DsKitAvatarPillarGalleryParameters(
    val avatarPillarParams: ImmutableArray<DsKitAvatarPillarParameters>,
    val isEnabled: Boolean = true,
    val isDevice: Boolean = false,
)
