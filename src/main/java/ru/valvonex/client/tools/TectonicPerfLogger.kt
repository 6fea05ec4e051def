/*
 * Writes one single-line, JSON-like debug record per initialization. The start callback stamps the
 * time, turns recording on and queues the first instigator, and requests that arrive while
 * recording are queued too. The finish callback reports the holder class, the times, the elapsed
 * milliseconds, the first instigator and the rest, then resets. The start time and the queue are
 * shared fields, so overlapping initializations end up in one record.
 */
package ru.valvonex.client.tools

import java.util.concurrent.ConcurrentLinkedQueue
import ru.valvonex.client.di.ComponentHolder
import ru.valvonex.client.di.HolderObserver
import ru.valvonex.client.di.Instigator
import ru.valvonex.logging.L

class TectonicPerfLogger : HolderObserver {
    @Volatile
    private var recording: Boolean = false
    @Volatile
    private var startTs = 0L
    private val instigators = ConcurrentLinkedQueue<Instigator>()

    override fun initializationStarted(instigator: Instigator) {
        startTs = System.currentTimeMillis()
        recording = true
        instigators += instigator
    }

    override fun componentRequested(instigator: Instigator) {
        // Requests outside a start/finish window are not recorded.
        if (recording && instigator != null) {
            instigators += instigator
        }
    }

    override fun initializationFinished(holder: ComponentHolder<*>) {
        val endTs = System.currentTimeMillis()
        val name = holder.javaClass.name
        val start = startTs
        val elapsed = endTs - startTs
        val rootInstigator = instigators.peek()
        val instigator = rootInstigator?.toReadableString()
        // Every instigator after the first becomes a {source, requester} object, joined with
        // commas into also_requested_at; for example, three queued instigators give two entries.
        val also = instigators.asSequence()
                .drop(1) // skip the root instigator
                .joinToString(separator = ",") {
                    "{" +
                            "\"source\": \"${it.source::class.qualifiedName}\", " +
                            "\"requester\": \"${it.requester.javaClass.name}\"" +
                            "}"
                }

        val thread = Thread.currentThread()

        L.d(
                """module initialized {
            |"name": "$name",
            |"ts_start": $start,
            |"ts_end": $endTs,
            |"elapsed": $elapsed,
            |"instigator": "$instigator",
            |"also_requested_at":
            |[$also],
            |"thread": $thread
            |}
            |""".trimMargin().replace("\n", "")
        )

        // After this reset, requests are ignored until the next start.
        recording = false
        instigators.clear()
    }
}
