package ru.valvonex.player.adapter

import ru.valvonex.utils.DeviceUtils

object MemoryRatioProvider {

    /**
     * Настройки доли памяти для разных устройств.
     *
     * Для DEFAULT значение выбирается по рангу памяти устройства через DeviceUtils.chooseByMemoryRank.
     */
    @Suppress("unused")
    enum class Devices(
        val memoryRatio: Float,
    ) {
        CINEMOOD(0.05F),
        /**
         * Evaluated once, when the enum is first initialized. The choice among the five ratios
         * does not change afterwards.
         */
        DEFAULT(
            DeviceUtils.chooseByMemoryRank(
                0.3F,
                0.2F,
                0.1F,
                0.08F,
                0.05F,
            )
        ),
    }
}
