package ru.valvonex.appcore.benchmark.measurers.common

import kotlin.time.Duration

/**
 * @property Interval Замеряет каждые [duration] времени. При помощи [duration] задается периодичность замеров.
 * @property IntegerPartChanged Замеряет в моменты изменения целой части значения FPS.
 * @property FpsDropPeriod Замеряет только в периоды, когда FPS ниже [minAcceptableFps] в течение [duration] времени.
 * @property FpsLessThanValue Замеряет только в периоды, когда значение FPS упало ниже [value].
 * @property DiffGreaterThanValue Замеряет только в моменты, когда разница между минимальным и максимальным возможным значением FPS
 * превышает [value].
 * @property EveryFrame Замеряет каждый кадр.
 */
sealed class Config {
    data class Interval(
        val duration: Duration
    ) : Config() {

        @PublishedApi
        internal val durationNanos: Long = duration.inWholeNanoseconds

        /**
         * Only the kind name is printed; the duration is left out.
         */
        override fun toString(): String = "Interval"

        /**
         * Empty companion gives extensions a receiver, as Interval.something.
         */
        companion object
    }

    data object IntegerPartChanged : Config()

    data class FpsDropPeriod(
        val duration: Duration,
        val minAcceptableFps: Float,
    ) : Config() {

        /**
         * Same precomputed nanoseconds as Interval, read by inline code.
         */
        @PublishedApi
        internal val durationNanos: Long = duration.inWholeNanoseconds

        override fun toString(): String = "FpsDropPeriod"

        companion object
    }

    data class FpsLessThanValue(
        val value: Float
    ) : Config() {

        override fun toString(): String = "FpsLessThanValue"

        companion object
    }

    data class DiffGreaterThanValue(
        val value: Float
    ) : Config() {

        override fun toString(): String = "DiffGreaterThanValue"

        companion object
    }

    data object EveryFrame : Config()
}
