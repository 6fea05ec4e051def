/*
 * Collects an app's runtime telemetry into one in-memory event list and hands that list to a sink
 * in batches. The init block registers activity callbacks that log lifecycle steps. For each
 * created activity it also attaches a frame-metrics listener and a fragment callbacks object, and
 * both append to the same list. A loop on workerScope adds a memory snapshot every five seconds.
 * Once the list holds more than 100 events, the loop swaps it for a fresh list and writes the old
 * one on Dispatchers.IO. finalizeWrites waits for any write still running, then writes whatever
 * remains.
 */
package ru.valvonex.client.telemetry

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.View
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.util.LinkedList

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public class TelemetryImpl(
    app: Application,
    private val sink: TelemetrySink,
    private val workerScope: CoroutineScope,
    logger: TelemetryLogger,
) : Telemetry {

    /**
     * Holds the batch write in flight, or null when none is running. It is read by the snapshot
     * loop and finalizeWrites and cleared by the job's completion handler, which can all run on
     * different threads.
     */
    @Volatile
    private var dumpJob: Job? = null
    /**
     * A var so the snapshot loop can hand the whole list to the sink and start a new one, rather
     * than copying or clearing it. Every appender reads this property at call time, so after a
     * swap new events go to the new list.
     */
    private var eventsLog = LinkedList<TelemetryEvent>()

    /**
     * One instance per activity window, delivered on the main looper. It turns each frame's
     * FrameMetrics into either a good-frame cluster update or a detailed BadFrame event.
     */
    private inner class FrameMetricsListener : Window.OnFrameMetricsAvailableListener {
        var frameCount: Long = 0
        private var knownFrameCount = 0
        override fun onFrameMetricsAvailable(window: Window, metrics: FrameMetrics, i: Int) {
            // frameCount and knownFrameCount are both per listener, so one window's frames never
            // hold back another window's. A frame is logged only when this listener's count runs
            // ahead of its known count.
            frameCount++
            // Each frame is counted only once for this listener's window
            if (knownFrameCount < frameCount) {
                knownFrameCount++
            } else {
                return
            }

            // FrameMetrics durations and the deadline are in nanoseconds, so both sides of the
            // comparison below share a unit.
            val savedDurationR = metrics.getMetric(FrameMetrics.TOTAL_DURATION)
            // DEADLINE exists only from API 31. Older devices use a fixed 17 ms budget (17,000,000
            // ns). On a 120 Hz device running API 31+, a 10 ms frame can miss its deadline and
            // count as bad, while the same frame passes the 17 ms fallback.
            val frameBudget = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                metrics.getMetric(FrameMetrics.DEADLINE)
            } else {
                HEURISTIC_FRAME_BUDGET
            }
            // Consecutive good frames fold into one cluster event. Any other event appended in
            // between ends the cluster. Three good frames, a bad frame, then two good frames give
            // cluster(count 3), BadFrame, cluster(count 2).
            if (savedDurationR < frameBudget) {
                var lastEventHolder = eventsLog.peekLast()
                if (lastEventHolder is TelemetryEvent.GoodFrameCluster) {
                    lastEventHolder.frameCount += 1
                    lastEventHolder.lastFrameTimestamp = System.currentTimeMillis()
                } else {
                    val now = System.currentTimeMillis()
                    // Starts a new cluster with a count of 1 and both timestamps set to the same
                    // moment.
                    eventsLog.add(TelemetryEvent.GoodFrameCluster(now, 1, now))
                }
                return
            }

            // Only frames at or over budget get the full per-stage breakdown, which keeps the log
            // small when rendering is smooth.
            val frameData = FrameData(
                metrics.getMetric(FrameMetrics.TOTAL_DURATION),
                metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION),
                metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION),
                metrics.getMetric(FrameMetrics.ANIMATION_DURATION),
                metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION),
                metrics.getMetric(FrameMetrics.DRAW_DURATION),
                metrics.getMetric(FrameMetrics.SYNC_DURATION),
                metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION),
                metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION)
            )

            val event = TelemetryEvent.BadFrame(
                timestamp = System.currentTimeMillis(),
                frameData = frameData
            )
            eventsLog.add(event)
        }
    }

    /**
     * Keeps the exact listener and callback instances registered for one activity, so the same
     * objects can be passed to the remove and unregister calls at destroy.
     */
    private class ListenersPack(
        val frameListener: FrameMetricsListener,
        val fragmentCallbacks: FragmentLifecycleCallbacks
    )

    /**
     * Appends one FragmentLifecycle event per callback. Each event records the fragment's simple
     * class name and the matching stage.
     */
    private inner class FragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_ATTACH
            )
            eventsLog.add(event)
        }

        override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_CREATE
            )
            eventsLog.add(event)
        }

        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_VIEW_CREATED
            )
            eventsLog.add(event)
        }

        override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_START
            )
            eventsLog.add(event)
        }

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_RESUME
            )
            eventsLog.add(event)
        }

        override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_PAUSE
            )
            eventsLog.add(event)
        }

        override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_STOP
            )
            eventsLog.add(event)
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_VIEW_DESTROYED
            )
            eventsLog.add(event)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_DESTROY
            )
            eventsLog.add(event)
        }

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            val event = TelemetryEvent.FragmentLifecycle(
                timestamp = System.currentTimeMillis(),
                fragmentClass = fragment.javaClass.simpleName,
                fragmentLifecycleEvent = TelemetryEvent.FragmentLifecycleEvent.ON_DETACH
            )
            eventsLog.add(event)
        }
    }

    init {
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            // Keyed by activity instance. Entries are added after create and removed before
            // destroy, so a destroyed activity is not kept in the map.
            val listeners = mutableMapOf<Activity, ListenersPack>()

            // The Pre callbacks run before the activity's own lifecycle method. Each logged stage
            // is therefore timestamped ahead of the activity's work for that stage.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_CREATE
                )
                eventsLog.add(event)
            }

            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                // getOrPut returns the existing pack if this activity already has one, instead of
                // building a second set of listeners.
                val listenersPack = listeners.getOrPut(activity) {
                    ListenersPack(FrameMetricsListener(), FragmentLifecycleCallbacks())
                }
                activity.window.addOnFrameMetricsAvailableListener(
                    listenersPack.frameListener,
                    Handler(Looper.getMainLooper())
                )
                if (activity is FragmentActivity) {
                    // Passing true also delivers callbacks for fragments in child fragment
                    // managers, not only top-level ones.
                    activity.supportFragmentManager
                        .registerFragmentLifecycleCallbacks(
                            listenersPack.fragmentCallbacks,
                            true
                        )
                }
            }

            override fun onActivityPreStarted(activity: Activity) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_START
                )
                eventsLog.add(event)
            }

            override fun onActivityPreResumed(activity: Activity) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_RESUME
                )
                eventsLog.add(event)
            }

            override fun onActivityPrePaused(activity: Activity) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_PAUSE
                )
                eventsLog.add(event)
            }

            override fun onActivityPreStopped(activity: Activity) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_STOP
                )
                eventsLog.add(event)
            }

            override fun onActivityPreDestroyed(activity: Activity) {
                val event = TelemetryEvent.ActivityLifecycle(
                    timestamp = System.currentTimeMillis(),
                    activityClass = activity.javaClass.simpleName,
                    activityLifecycleEvent = TelemetryEvent.ActivityLifecycleEvent.ON_DESTROY
                )
                eventsLog.add(event)
                // Detaching here stops further frame and fragment events from a dying activity and
                // drops the map's reference to it.
                val listenersPack = listeners.remove(activity)
                if (listenersPack != null) {
                    activity.window.removeOnFrameMetricsAvailableListener(
                        listenersPack.frameListener
                    )
                    if (activity is FragmentActivity) {
                        activity.supportFragmentManager
                            .unregisterFragmentLifecycleCallbacks(
                                listenersPack.fragmentCallbacks
                            )
                    }
                }
            }
        })

        workerScope.launch {
            // The loop runs until workerScope is cancelled. Batch writes launched inside it are
            // children of this coroutine, so cancelling the scope cancels them too.
            while (isActive) {
                delay(5.seconds)
                // Heap in use is totalMemory minus freeMemory. That value and the native allocated
                // size are both divided by 1024 before truncating to Int.
                eventsLog.add(
                    TelemetryEvent.RamSnapshot(
                        timestamp = System.currentTimeMillis(),
                        dartMbConsumed = ((Runtime.getRuntime().totalMemory()
                                - Runtime.getRuntime().freeMemory()) / 1024).toInt(),
                        nativeMbConsumed = (Debug.getNativeHeapAllocatedSize() / 1024).toInt()
                    )
                )

                val dumpJob = this@TelemetryImpl.dumpJob
                // Requiring no write in flight keeps at most one batch at the sink at a time.
                // While a write runs, events keep piling up and are swapped out on a later tick.
                if (eventsLog.size > 100 && dumpJob == null) {
                    val localBuffer = eventsLog
                    eventsLog = LinkedList()
                    this@TelemetryImpl.dumpJob = launch(Dispatchers.IO) {
                        try {
                            sink.write(localBuffer)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the coroutine stops as cancelled. Any
                            // other failure is logged, and that batch is not retried.
                            if (e is kotlinx.coroutines.CancellationException) throw e
                            logger.log("Telemetry batch write failed: ${e.message}")
                        }
                    }
                    // If the job has already finished, invokeOnCompletion runs the handler at
                    // once, so the field is still reset to null.
                    this@TelemetryImpl.dumpJob?.invokeOnCompletion {
                        this@TelemetryImpl.dumpJob = null
                    }
                }
            }
        }
        logger.log("Telemetry initialized")
    }

    override fun changeUser(userId: Long) {
        val event = TelemetryEvent.UserChange(
            timestamp = System.currentTimeMillis(),
            userId = userId
        )
        // The timestamp is taken at call time, but the event is appended later on workerScope.
        // Events logged in the meantime can come before it in the list.
        workerScope.launch {
            eventsLog.add(event)
        }

    }

    override fun finalizeWrites() {
        dumpJob?.let {
            // Blocks the calling thread until the batch write in flight finishes, so the sink
            // receives the earlier batch before the remainder.
            runBlocking {
                it.join()
            }
        }
        // Writes synchronously on the caller's thread, not on Dispatchers.IO.
        sink.write(eventsLog)
    }

    companion object {
        /**
         * The fallback budget for devices below API 31, in nanoseconds to match FrameMetrics
         * values.
         */
        val HEURISTIC_FRAME_BUDGET: Long = 17.milliseconds.inWholeNanoseconds
    }
}
