package ru.welsavia.channelone.tv1player.p2p.model

import com.dorsaren.core.SegmentType

/**
 * Конфигурация P2P плагина
 *
 * @property apiKey ключ API
 * @property segmentTypes Типы сегментов
 * @property segmentTypesV2 Сегменты, сгруппированные по типам [SegmentType]
 * @property scriptUrl опциональный адрес javascript-файла
 */
data class TeleportConfig(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    var scriptUrl: String?,
)
