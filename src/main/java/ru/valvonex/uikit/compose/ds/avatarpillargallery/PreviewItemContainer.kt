package ru.valvonex.uikit.compose.ds.avatarpillargallery

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.group.DsAvatarPillarGallery
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Класс для хранения размера и стиля "Галереи" и набора параметров для ее дочерних компонентов.
 *
 * @property comment Комментарий.
 * @property items Параметры, с которыми отрисовываются дочерние компоненты.
 * @property spacing Отступ между дочерними компонентами.
 * @property size Размер "Галереи".
 * @property style Стиль "Галереи".
 */
@Immutable
data class PreviewItemContainer(
    val comment: String,
    val items: ImmutableArray<PreviewItem>,
    val spacing: Dp = 0.dp,
    val size: DsAvatarPillarGallery.Size.BaseSize,
    val style: DsAvatarPillarGallery.Style.BaseStyle,
)
