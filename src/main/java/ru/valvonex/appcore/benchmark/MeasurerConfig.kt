/*
 * Builds the fixed list of measurement configs and, when the object initializes, one labeled
 * display item per config, which callers read through a lazily iterated sequence.
 */
package ru.valvonex.appcore.benchmark

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.valvonex.appcore.benchmark.measurers.common.Config

object MeasurerConfig {
    /**
     * List order sets the order of the display items.
     */
    val allConfigs = listOf(
        Config.Interval(duration = 1000L.toDuration(DurationUnit.MILLISECONDS)),
        Config.DiffGreaterThanValue(value = 0.1F),
        Config.FpsLessThanValue(value = 60F),
        Config.IntegerPartChanged,
        Config.EveryFrame,
        Config.FpsDropPeriod(duration = 500L.toDuration(DurationUnit.MILLISECONDS), 40F)
    )

    /**
     * Declared before init so it already exists when init fills it, and presized to the number of
     * configs.
     */
    val displayItems = ArrayList<MeasurerDisplayItem>(allConfigs.size)

    /**
     * Each sequence reads displayItems when it is iterated, not when it is created.
     */
    @JvmStatic
    fun createDisplayItemsSequence() = sequence {
        yieldAll(displayItems)
    }

    init {
        for (config in allConfigs) {
            // The when has no else branch, so a new Config type needs its own branch here to
            // compile; labels embed parameters through Duration.toString, so 1000 ms renders as 1s
            // and 500 ms as 500ms.
            val item = when (config) {
                is Config.Interval -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS с интервалом \nИнтервал: ${config.duration}"
                )

                is Config.EveryFrame -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS - все кадры"
                )

                is Config.DiffGreaterThanValue
                -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS, отличающиеся в большую или меньшую сторону от прошлого залогированного значения FPS на значение большее, чем значение " +
                            "\nЗначение: ${config.value}"
                )

                is Config.FpsLessThanValue
                -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS, которые меньше, чем значение \nЗначение: ${config.value}"
                )

                is Config.IntegerPartChanged
                -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS, у которых отличается целая часть"
                )

                is Config.FpsDropPeriod
                -> MeasurerDisplayItem(
                    config = config,
                    "Логировать FPS - просадки FPS включают логирование на заданный период \nПериод: ${config.duration}"
                )
            }
            displayItems += item
        }
    }
}
