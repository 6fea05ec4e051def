package ru.valvonex.uikit.compose.ds.bartile

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsBarTile

/**
 * Класс для хранения размера и стиля BarTile и набора параметров для отдельного PreviewItem.
 *
 * @property size Размер BarTile.
 * @property style Стиль BarTile.
 * @property sizeName Название размера BarTile.
 * @property styleName Название стиля BarTile.
 * @property params Параметры компонента BarTile.
 */
@Immutable
data class PreviewItem(
    val size: DsBarTile.Size.BaseSize,
    val style: DsBarTile.Style.BaseStyle,
    val sizeName: String,
    val styleName: String,
    val params: DsKitBarTileParams,
)
