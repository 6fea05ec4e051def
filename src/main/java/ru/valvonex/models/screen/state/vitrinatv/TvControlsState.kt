package ru.valvonex.models.screen.state.vitrinatv

import kotlin.jvm.JvmOverloads
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class TvControlsState @JvmOverloads constructor(
        @Value
        var areSubsPresent: Boolean = false,//есть ли у видео субтитры
        @Value
        var areSubsOn: Boolean = false,//включены ли субтитры
        @Value
        var isQualityPresent: Boolean = false,
        @Value
        var qualities: Array<String>? = null,
        @Value
        var currentQuality: String? = null,
        @Value
        var areSubsVisible: Boolean = true,//показывать ли пользователю кнопку настройки субтитров
        @Value
        var isQualityVisible: Boolean = true
) : ScreenState()
