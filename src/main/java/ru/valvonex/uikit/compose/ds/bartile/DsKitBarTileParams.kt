package ru.valvonex.uikit.compose.ds.bartile

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Параметры компонента BarTile.
 *
 * @property isEnabled Статус доступности компонента.
 * @property isSelected Статус выбранности компонента.
 * @property hasIcon Наличие иконки.
 * @property captionText Заголовок.
 * @property hasExtra Наличие дополнительной информации.
 * @property extraText Дополнительная информация.
 * @property iconName Иконка компонента.
 * По умолчанию null.
 * @property isBulbVisible Статус видимости Лампочки.
 * По умолчанию true.
 */
@Immutable
data class DsKitBarTileParams(
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val hasIcon: Boolean,
    val captionText: String,
    val hasExtra: Boolean,
    val extraText: String,
    val iconName: SoleaItem? = null,
    val isBulbVisible: Boolean = true,
)
