package ru.valvonex.client.telemetry

/**
 * What the telemetry log holds: frame timings, lifecycle events, RAM snapshots and user changes,
 * each stamped with the time it happened (ms).
 */
sealed class TelemetryEvent {
    abstract val timestamp: Long

    /** A run of frames within budget: extended while no other event comes between. */
    class GoodFrameCluster(
        val firstFrameTimestamp: Long,
        var frameCount: Int,
        var lastFrameTimestamp: Long
    ) : TelemetryEvent() {
        override val timestamp: Long
            get() = firstFrameTimestamp
    }

    class BadFrame(override val timestamp: Long, val frameData: FrameData) : TelemetryEvent()

    class FragmentLifecycle(
        override val timestamp: Long,
        val fragmentClass: String,
        val fragmentLifecycleEvent: FragmentLifecycleEvent
    ) : TelemetryEvent()

    class ActivityLifecycle(
        override val timestamp: Long,
        val activityClass: String,
        val activityLifecycleEvent: ActivityLifecycleEvent
    ) : TelemetryEvent()

    /** Java heap and native heap in use, in KB. */
    class RamSnapshot(
        override val timestamp: Long,
        val dartMbConsumed: Int,
        val nativeMbConsumed: Int
    ) : TelemetryEvent()

    class UserChange(override val timestamp: Long, val userId: Long) : TelemetryEvent()

    enum class FragmentLifecycleEvent {
        ON_ATTACH, ON_CREATE, ON_VIEW_CREATED, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_VIEW_DESTROYED, ON_DESTROY, ON_DETACH
    }

    enum class ActivityLifecycleEvent {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }
}
