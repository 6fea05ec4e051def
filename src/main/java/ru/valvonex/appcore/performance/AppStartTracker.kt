package ru.valvonex.appcore.performance

import android.os.SystemClock

import kotlin.Result
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

/**
 * Трекер запуска приложения.
 *
 * Время до первого кадра (Time To Initial Display) и время до полной отрисовки (Reporting Fully Drawn) считаются как
 * длительность первого блока кода (от [firstCodeBlockBeginTime] до [firstCodeBlockEndTime]) плюс время
 * от начала второго блока кода ([secondCodeBlockBeginTime]) до момента измерения.
 */
public object AppStartTracker {
    /**
     * Both are written from outside this object. Null means there has been no measurement since
     * the last reset.
     */
    val _timeToInitialDisplayUpdated: MutableStateFlow<MeasureResult?> = MutableStateFlow(null)
    val _fullyDrawnReportUpdated: MutableStateFlow<MeasureResult?> = MutableStateFlow(null)

    /** Отслеживает изменения значения [_timeToInitialDisplayUpdated] */
    val timeToInitialDisplayUpdated = _timeToInitialDisplayUpdated.asStateFlow()

    /** Отслеживает изменения значения [_fullyDrawnReportUpdated] */
    val fullyDrawnReportUpdated = _fullyDrawnReportUpdated.asStateFlow()

    /** Было ли уже посчитано время до первого кадра */
    var isTimeToInitialDisplayCalculated = false

    /** Был ли метод [reportFullyDrawn] уже вызван */
    var isReportFullyDrawnCalculated = false

    /** Было ли зафиксировано холодное состояние запуска */
    var isColdStartTracked = false

    /** Было ли зафиксировано тёплое состояние запуска */
    var isWarmStartTracked = false

    /** Было ли зафиксировано горячее состояние запуска */
    var isHotStartTracked = false

    /** Время начала первого блока кода */
    var firstCodeBlockBeginTime = 0L

    /** Время окончания первого блока кода */
    var firstCodeBlockEndTime = 0L

    /** Время начала второго блока кода */
    var secondCodeBlockBeginTime = 0L

    /**
     * Фиксирует время до полной отрисовки приложения.
     * Результат вычисляется только один раз до сброса состояния трекера.
     */
    public fun reportFullyDrawn() {
        ThreadUtils.assertMainThread()
        // The flag is set before the result is computed, so a failed measurement also counts as
        // reported. Only a reset allows a second report.
        if (!isReportFullyDrawnCalculated) {
            isReportFullyDrawnCalculated = true
            if (AppStartLogger.isLoggingEnabled) L.d(
                "AppStartTracker",
                "APP_START_TRACKER",
                "TRACKER_STATE_CHANGE",
                ::reportFullyDrawn.name,
                " | ${timestampsToLog()}, ${trackedMethodsToLog()}",
            )

            // If no start type was tracked, subscribers receive Error instead of a duration.
            getStartupType().onSuccess { startupType ->
                val totalDuration = (SystemClock.uptimeMillis() - secondCodeBlockBeginTime + firstCodeBlockEndTime - firstCodeBlockBeginTime).toDuration(DurationUnit.MILLISECONDS)
                _fullyDrawnReportUpdated.value = MeasureResult.Success(totalDuration, startupType)
            }.onFailure { exception ->
                _fullyDrawnReportUpdated.value = MeasureResult.Error(exception)
            }
        }
    }

    /**
     * Вычисляет тип старта запуска приложения.
     *
     * @return Тип запуска, завёрнутый в [Result], или ошибку, если ни один тип запуска не был зафиксирован.
     */
    fun getStartupType(): Result<StartupType> {
        ThreadUtils.assertMainThread()
        // The order sets priority: if several flags are set, COLD beats WARM and WARM beats HOT.
        return when {
            isColdStartTracked -> Result.success(StartupType.COLD)
            isWarmStartTracked -> Result.success(StartupType.WARM)
            isHotStartTracked -> Result.success(StartupType.HOT)
            else -> Result.failure(Exception("Incorrect tracker state. At least one tracking method must be called."))
        }
    }

    /**
     * Этот метод сбрасывает состояние трекера до состояния по умолчанию.
     * */
    fun resetTrackerState() {
        ThreadUtils.assertMainThread()
        if (AppStartLogger.isLoggingEnabled) L.d(
            "AppStartTracker",
            "APP_START_TRACKER",
            "TRACKER_STATE_CHANGE",
            ::resetTrackerState.name,
            " | ",
        )
        // After this reset, no start type is tracked, so getStartupType fails until one of the
        // flags is set again.
        resetToDefaults(startInitTimeMark = 0L, isColdStartup = false)
    }

    /**
     * Сбрасывает тип состояния запуска с заданными значениями.
     *
     * @param startInitTimeMark Время начала первого блока кода.
     * @param isColdStartup Зафиксирован ли холодный запуск.
     */
    fun resetToDefaults(startInitTimeMark: Long, isColdStartup: Boolean) {
        // Unlike the other methods here, this one does not assert the main thread. Callers must
        // keep writes on a single thread.
        this.firstCodeBlockBeginTime = startInitTimeMark
        this.firstCodeBlockEndTime = 0L
        this.secondCodeBlockBeginTime = 0L
        this.isColdStartTracked = isColdStartup
        this.isWarmStartTracked = false
        this.isHotStartTracked = false
        this.isReportFullyDrawnCalculated = false
        this.isTimeToInitialDisplayCalculated = false
        // Clearing the flows to null lets subscribers tell a fresh cycle apart from the previous
        // result.
        this._fullyDrawnReportUpdated.value = null
        this._timeToInitialDisplayUpdated.value = null
    }

    /**
     * Возвращает строку с временными отметками, полезными для отладочных логов.
     *
     * @return Строка в формате "firstCodeBlockBeginTime=$firstCodeBlockBeginTime, firstCodeBlockEndTime=$firstCodeBlockEndTime, secondCodeBlockBeginTime=$secondCodeBlockBeginTime".
     * */
    fun timestampsToLog() =
        "firstCodeBlockBeginTime=$firstCodeBlockBeginTime, firstCodeBlockEndTime=$firstCodeBlockEndTime, secondCodeBlockBeginTime=$secondCodeBlockBeginTime"

    /**
     * Возвращает строку с зафиксированными типами запуска для отладочных логов.
     *
     * @return Строка в формате "isColdStartTracked=$isColdStartTracked, isWarmStartTracked=$isWarmStartTracked, isHotStartTracked=$isHotStartTracked".
     * */
    fun trackedMethodsToLog() = "isColdStartTracked=$isColdStartTracked, isWarmStartTracked=$isWarmStartTracked, isHotStartTracked=$isHotStartTracked"
}
