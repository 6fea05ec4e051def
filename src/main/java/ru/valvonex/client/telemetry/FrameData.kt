package ru.valvonex.client.telemetry

/** Stage durations of one frame over budget, in nanoseconds, as FrameMetrics reports them. */
class FrameData(
    val totalDuration: Long,
    val unknownDelayDuration: Long,
    val inputHandlingDuration: Long,
    val animationDuration: Long,
    val layoutMeasureDuration: Long,
    val drawDuration: Long,
    val syncDuration: Long,
    val commandIssueDuration: Long,
    val swapBuffersDuration: Long
)
