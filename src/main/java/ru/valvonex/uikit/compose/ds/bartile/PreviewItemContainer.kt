package ru.valvonex.uikit.compose.ds.bartile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Класс для хранения набора PreviewItem компонента BarTile с комментарием и отступом.
 *
 * @property comment Комментарий.
 * @property items Параметры, с которыми отрисовываются дочерние компоненты.
 * @property spacing Отступ между дочерними компонентами.
 */
@Immutable
data class PreviewItemContainer(
    val comment: String,
    val items: ImmutableArray<PreviewItem>,
    val spacing: Dp = 0.dp,
)
