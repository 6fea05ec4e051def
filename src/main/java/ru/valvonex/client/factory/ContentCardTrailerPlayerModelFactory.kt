package ru.valvonex.client.factory

import ru.valvonex.models.format.DashAdaptive
import ru.valvonex.models.format.Mp4

object ContentCardTrailerPlayerModelFactory {
    /**
     * Array order is the priority order; built once, on first access.
     */
    internal val mFormatPriorities by lazy {
        arrayOf(
            DashAdaptive.SUPER_HIGH.Name,
            Mp4.HIGH.Name,
            Mp4.LOW.Name,
            Mp4.SUPER_HIGH.Name,

            DashAdaptive.HD_720.Name,
            Mp4.HD_720.Name,

            DashAdaptive.HD_1080.Name,
            Mp4.HD_1080.Name
        )
    }
}
