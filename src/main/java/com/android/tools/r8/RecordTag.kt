/*
 * Holds static helpers, all named m and told apart only by their parameter types, exposed through
 * @JvmStatic on an abstract holder class. Each one runs a short fixed sequence on its arguments.
 * The sequences build sparse arrays, lists or JSON objects, concatenate strings for assertions and
 * logs, close or end Compose groups and nodes, release resources, or run compare-and-set loops on
 * atomic references. No helper keeps state between calls, but several mutate the map, builder or
 * composer passed in, and the Compose helpers must pair with group and node calls made by the
 * caller.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "DEPRECATION_ERROR")

package com.android.tools.r8

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import android.util.SparseArray
import androidx.compose.runtime.Composer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.utils.Log
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.stream.Stream
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelSegment
import kotlinx.coroutines.internal.ConcurrentLinkedListNode
import kotlinx.coroutines.internal.LockFreeTaskQueue
import kotlinx.coroutines.internal.LockFreeTaskQueueCore
import kotlinx.coroutines.internal.Segment
import nsk.ads.sdk.library.common.logs.NLog
import org.joda.time.tz.NameProvider
import org.json.JSONObject
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.player.BaseIviPlayerService
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.rocket.Rocket
import ru.valvonex.utils.Assert

abstract class RecordTag {
    companion object {
        @JvmStatic
        fun m(capacity: Int, firstKey: Int, secondKey: Int, firstValue: String?, secondValue: String?): SparseArray<String?> {
            val array = SparseArray<String?>(capacity)
            array.put(firstKey, firstValue)
            array.put(secondKey, secondValue)
            return array
        }

        @JvmStatic
        fun m(receiver: Observable<Any>, source: Observable<Any>): Observable<Any> {
            // The casts are unchecked, so element types are not verified at this call; the
            // transformer is applied to source and its result is wrapped as an Observable.
            val transformer = RxUtils.throwApiExceptionIfNoResult<RequestResult<*>?>()
            @Suppress("UNCHECKED_CAST")
            return Observable.wrap(transformer.apply(source as Observable<RequestResult<*>?>)) as Observable<Any>
        }

        @JvmStatic
        fun m(requiredValue: Any?, entry: Map.Entry<*, *>, map: HashMap<Any?, Any?>, key: Any?): Any? {
            // Throws NullPointerException if requiredValue or the entry's value is null, before
            // the map is touched; otherwise returns the previous value stored under key, or null
            // if there was none.
            Objects.requireNonNull(requiredValue)
            val value = entry.value
            Objects.requireNonNull(value)
            return map.put(key, value)
        }

        @JvmStatic
        @androidx.compose.runtime.Composable
        fun m(composer: Composer, groupKey: Int, resId: Int, resourceComposer: Composer): String {
            // The string is read inside a replace group that this helper both starts and ends, so
            // start and end stay balanced.
            composer.startReplaceGroup(groupKey)
            val text = androidx.compose.ui.res.stringResource(resId)
            composer.endReplaceGroup()
            return text
        }

        @JvmStatic
        fun m(log: Log): String {
            // A fresh Throwable is passed so its stack trace is captured inside this helper.
            val throwable = Throwable()
            return Log.getName(throwable)
        }

        @JvmStatic
        fun m(prefix: String, number: Int, locals: ScreenLocals): String {
            // The number is appended in decimal, so "id" and 42 become "id42" before format is
            // applied.
            return locals.format(StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun m(factory: ReflectionFactory, javaClass: Class<*>, builder: StringBuilder): String {
            // This appends to the caller's builder, which keeps the text after the call returns.
            builder.append(factory.getOrCreateKotlinClass(javaClass))
            return builder.toString()
        }

        @JvmStatic
        fun m(key: Int, map: HashMap<Any?, Any?>, list: ArrayList<*>?, capacity: Int, item: String?): ArrayList<String?> {
            // Replaces any earlier value stored under the boxed key; the new list always has
            // exactly one element, whatever the capacity.
            map.put(key, list)
            val newList = ArrayList<String?>(capacity)
            newList.add(item)
            return newList
        }

        @JvmStatic
        fun m(context: ParsingContext, key: String, value: String?): JSONObject {
            val jsonObject = JSONObject()
            JsonPropertyParser.write(context, jsonObject, key, value)
            return jsonObject
        }

        @JvmStatic
        fun m(service: BaseIviPlayerService, rocketMessage: String?, videoMessage: String?, video: Video?): Rocket? {
            // The rocket is obtained before either assertion runs, so it is fetched even when an
            // assertion fails.
            val rocket = BaseIviPlayerService.obtainRocket()
            Assert.assertNotNull(rocketMessage, rocket)
            Assert.assertNotNull(videoMessage, video)
            return rocket
        }

        @JvmStatic
        @Throws(IOException::class)
        fun m(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, name: String) {
            // The value is written before the name, in that order; the writer must be in a state
            // that accepts a value followed by a name.
            adapter.toJson(writer, value)
            writer.name(name)
        }

        @JvmStatic
        fun m(value: Long, prefix: String, suffix: String?) {
            // A null suffix is appended as the text "null"; for example, 7, "n=" and null give
            // "n=7null".
            com.yandex.div.internal.Assert.fail(StringBuilder(prefix).append(value).append(suffix).toString())
        }

        @JvmStatic
        fun m(composer: Composer) {
            // Closes one replace group and then two nodes; the caller must have opened them in the
            // matching reverse order.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endNode()
        }

        // Releases a closeable, executor, typed array or metadata retriever.
        @JvmStatic
        @Throws(Exception::class)
        fun m(resource: Any?) {
            // The type checks run in order and the first match wins, so a value that fits several
            // types is handled only by the earliest check.
            if (resource is AutoCloseable) {
                resource.close()
                return
            }
            if (resource is ExecutorService) {
                // The common pool is never shut down; the helper returns without touching it.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        // After shutdown it waits one day at a time until termination. The first
                        // interrupt triggers shutdownNow, later interrupts are ignored, and the
                        // thread's interrupt flag is restored once the executor has terminated.
                        resource.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return
            }
            if (resource is TypedArray) {
                resource.recycle()
                return
            }
            if (resource !is MediaMetadataRetriever) {
                // null and every type not listed fail all the checks and throw
                // IllegalArgumentException.
                throw IllegalArgumentException()
            }
            resource.release()
        }

        @JvmStatic
        fun m(first: String, second: String?, third: String?, fourth: String?, fifth: String?) {
            // Null parts are appended as the text "null".
            Assert.fail(StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString())
        }

        @JvmStatic
        fun m(builder: StringBuilder) {
            // The builder is left holding the appended timestamp after the log call.
            builder.append(System.currentTimeMillis())
            NLog.printAdsLog(builder.toString())
        }

        @JvmStatic
        fun m(builder: StringBuilder, text: String?) {
            builder.append(text)
            NLog.printAdsLog(builder.toString())
        }

        @JvmStatic
        fun m(builder: StringBuilder, firstList: List<*>?, separator: String?, secondList: List<*>?, suffix: String?) {
            // Lists are appended through their toString; the result stays in the caller's builder.
            builder.append(firstList)
            builder.append(separator)
            builder.append(secondList)
            builder.append(suffix)
        }

        @JvmStatic
        fun m(builder: StringBuilder, option: DeveloperOption?, suffix: String?) {
            builder.append(option)
            builder.append(suffix)
            Assert.fail(builder.toString())
        }

        // Retries the compare-and-set only while the field still holds the expected value.
        @JvmStatic
        fun m(updater: AtomicReferenceFieldUpdater<JobSupport, Any?>, support: JobSupport, expected: Any?, update: Incomplete?) {
            // The helper returns nothing, so a caller cannot tell a successful swap from a return
            // caused by another thread installing a different value.
            do {
                if (updater.compareAndSet(support, expected, update)) {
                    return
                }
            } while (updater.get(support) === expected)
        }

        @JvmStatic
        fun m(
            updater: AtomicReferenceFieldUpdater<LockFreeTaskQueue<*>, LockFreeTaskQueueCore<*>?>,
            queue: LockFreeTaskQueue<*>,
            expected: LockFreeTaskQueueCore<*>?,
            update: LockFreeTaskQueueCore<*>?
        ) {
            // Same loop as the JobSupport variant, applied to the queue's core field, and again
            // without a result.
            do {
                if (updater.compareAndSet(queue, expected, update)) {
                    return
                }
            } while (updater.get(queue) === expected)
        }

        @JvmStatic
        @Throws(Exception::class)
        fun m(stream: Stream<*>?) {
            // Stream implements AutoCloseable, so a non-null stream is closed here; a null stream
            // fails every check and ends in IllegalArgumentException.
            if (stream is AutoCloseable) {
                stream.close()
                return
            }
            if (stream is ExecutorService) {
                if (stream !== ForkJoinPool.commonPool()) {
                    var terminated = stream.isTerminated
                    if (!terminated) {
                        stream.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = stream.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    stream.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
                return
            }
            if (stream is TypedArray) {
                stream.recycle()
                return
            }
            if (stream !is MediaMetadataRetriever) {
                throw IllegalArgumentException()
            }
            stream.release()
        }

        @JvmStatic
        fun m(composer: Composer, groupKey: Int, state: ControlState?): Boolean {
            // Ends the previous group before opening the next one under groupKey; changed compares
            // state with the value remembered at this slot and records the new value.
            composer.endReplaceGroup()
            composer.startReplaceGroup(groupKey)
            return composer.changed(state)
        }

        @JvmStatic
        fun m(reference: AtomicReference<Throwable?>, error: Throwable?): Boolean {
            do {
                // The error is set only while the reference is still null. For example, if it
                // already holds E1, a call with E2 returns false and E1 is kept.
                if (reference.compareAndSet(null, error)) {
                    return true
                }
            } while (reference.get() == null)
            return false
        }

        @JvmStatic
        fun m(reference: AtomicReference<Map<*, *>?>, map: Map<*, *>?): Boolean {
            do {
                // The same set-once rule applies to the map: true only if this call installed it.
                if (reference.compareAndSet(null, map)) {
                    return true
                }
            } while (reference.get() == null)
            return false
        }

        @JvmStatic
        fun m(reference: AtomicReference<NameProvider?>, provider: NameProvider?): Boolean {
            do {
                // The same set-once rule applies to the provider.
                if (reference.compareAndSet(null, provider)) {
                    return true
                }
            } while (reference.get() == null)
            return false
        }

        @JvmStatic
        fun m(
            updater: AtomicReferenceFieldUpdater<BufferedChannel<*>, Any?>,
            channel: BufferedChannel<*>,
            expected: Segment<*>?,
            update: ChannelSegment<*>?
        ): Boolean {
            do {
                // Unlike the JobSupport variant, this reports its outcome: false means another
                // thread replaced the expected segment first.
                if (updater.compareAndSet(channel, expected, update)) {
                    return true
                }
            } while (updater.get(channel) === expected)
            return false
        }

        @JvmStatic
        fun m(
            updater: AtomicReferenceFieldUpdater<BufferedChannel<*>, Any?>,
            channel: BufferedChannel<*>,
            expected: Segment<*>?,
            update: Segment<*>?
        ): Boolean {
            do {
                // Same as the overload above, differing only in that update is a plain Segment.
                if (updater.compareAndSet(channel, expected, update)) {
                    return true
                }
            } while (updater.get(channel) === expected)
            return false
        }

        @JvmStatic
        fun m(
            updater: AtomicReferenceFieldUpdater<ConcurrentLinkedListNode<*>, Any?>,
            node: ConcurrentLinkedListNode<*>,
            expected: Any?,
            update: ConcurrentLinkedListNode<*>?
        ): Boolean {
            do {
                // Returns true once the swap succeeds; returns false as soon as the field no
                // longer holds the expected value.
                if (updater.compareAndSet(node, expected, update)) {
                    return true
                }
            } while (updater.get(node) === expected)
            return false
        }
    }
}
