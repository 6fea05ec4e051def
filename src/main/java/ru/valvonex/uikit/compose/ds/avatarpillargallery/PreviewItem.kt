package ru.valvonex.uikit.compose.ds.avatarpillargallery

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ds.avatarpillar.DsKitAvatarPillarParameters

/**
 * Класс для хранения параметров, с которыми отрисовывают отдельные компоненты "Аватар-колонки" в "Галерее".
 *
 * @property isEnabled Статус доступности компонента.
 * @property avatarPillarParams Параметры компонента "Аватар-колонка".
 */
@Immutable
data class PreviewItem(
    val isEnabled: Boolean = true,
    val avatarPillarParams: DsKitAvatarPillarParameters,
)
