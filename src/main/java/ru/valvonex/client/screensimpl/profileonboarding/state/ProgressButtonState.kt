package ru.valvonex.client.screensimpl.profileonboarding.state

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Отображение прогресс-кнопки "готово"
 */
class ProgressButtonState(
        @field:Value
        @JvmField
        var isReadyButtonVisible: Boolean = false
) : ScreenState()
