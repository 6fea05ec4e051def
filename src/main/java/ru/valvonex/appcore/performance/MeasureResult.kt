package ru.valvonex.appcore.performance

import kotlin.time.Duration

/** Результат измерений трекера запуска приложения */
sealed class MeasureResult {
    /** Все успешно */
    public data class Success(
        val duration: Duration,
        val startupType: StartupType,
    ): MeasureResult()

    /** Произошла ошибка при измерениях */
    public data class Error(val exception: Throwable): MeasureResult()
}
