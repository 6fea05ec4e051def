package ru.valvonex.appcore.benchmark.callbacks.common

import android.view.Choreographer

abstract class BaseFrameCallback(private val choreographer: Choreographer) :
        Choreographer.FrameCallback {

    var isEnabled = false
    var previousFrameTimeNanos = 0L

    final override fun doFrame(frameTimeNanos: Long) {
        val actualTime = frameTimeNanos
        // A previous time of 0 marks the first frame after enabling, so that frame calls onEnabled
        // instead of an update. A frame time not later than the previous one is skipped.
        when (previousFrameTimeNanos) {
            0L -> onEnabled(actualTime)
            else -> when {
                actualTime > previousFrameTimeNanos -> onActualFrameUpdate(actualTime)
            }
        }

        previousFrameTimeNanos = actualTime
        // Clearing isEnabled stops re-posting after the current frame. Resetting the previous time
        // to 0 makes the next run start with onEnabled again.
        when {
            isEnabled -> choreographer.postFrameCallback(this)
            else -> {
                previousFrameTimeNanos = 0L
                onDisabled(actualTime)
            }
        }
    }

    /**
     * Вызывается при включении коллбека
     */
    open fun onEnabled(frameTimeNanos: Long) {

    }

    /**
     * Вызывается из [doFrame], когда значение [frameTimeNanos] больше, чем при
     * предыдущем вызове [doFrame]
     *
     * @param frameTimeNanos Фактическое время прорисовки кадра с [Choreographer.FrameCallback.doFrame]
     *
     */
    abstract fun onActualFrameUpdate(frameTimeNanos: Long)

    /**
     * Вызывается при выключении коллбека
     */
    open fun onDisabled(frameTimeNanos: Long) {

    }
}
