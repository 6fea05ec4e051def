/*
 * Serializes batches of telemetry events into an append-only binary session file. write makes sure
 * the working directory and the active session file exist, then opens the file for appending. Only
 * when this call has just created the file does it write an eight-byte header and a byte 1. Each
 * event then goes out as a one-byte type tag followed by big-endian fields. The companion helpers
 * packFrameMetric and writeName write onto the same buffered stream, so the order of their calls
 * is part of the record layout. Failures surfaced through bracket's onFailure go to logger.error.
 */
package ru.valvonex.client.telemetry

import java.io.BufferedOutputStream
import java.io.FileOutputStream
import ru.valvonex.client.telemetry.utils.bracket

/**
 * fileManager supplies the directory and the session file, read at each call, so which file a
 * chunk lands in depends on what activeSessionFile returns at that moment; logger receives
 * progress messages and failures.
 */
class FileTelemetrySink(val fileManager: TelemetryFileManager, val logger: TelemetryLogger) : TelemetrySink {
    override fun write(list: List<TelemetryEvent>) {
        bracket {
            val workingDirectory = fileManager.workingDirectory
            if (!workingDirectory.exists()) {
                workingDirectory.mkdir();
            }

            val file = fileManager.activeSessionFile
            // Tracks whether this call created the file, because the header must be written once,
            // at the start of a fresh file.
            var createdNewFIle = false;
            if (!file.exists()) {
                file.createNewFile()
                createdNewFIle = true;
                logger.log("Telemetry created new session file: ${file.absolutePath}")
            }

            // Append mode keeps earlier chunks, so each call adds its records after whatever the
            // session file already holds; use closes the stream when the block ends.
            BufferedOutputStream(FileOutputStream(file, true), 8096).use { it.run {

                if (createdNewFIle) {
                    // header of a new session file
                    val header = 0x1715CAB0B9AL
                    // The header goes out most significant byte first, the same big-endian order
                    // used for every multi-byte field below.
                    write((header ushr 56 and 0xFF).toInt())
                    write((header ushr 48 and 0xFF).toInt())
                    write((header ushr 40 and 0xFF).toInt())
                    write((header ushr 32 and 0xFF).toInt())
                    write((header ushr 24 and 0xFF).toInt())
                    write((header ushr 16 and 0xFF).toInt())
                    write((header ushr 8 and 0xFF).toInt())
                    write((header and 0xFF).toInt())

                    // The single byte 1 after the eight header bytes means a new file starts with
                    // nine bytes before any record.
                    write(1)
                }

                // Records carry no length prefix, so a reader can only size a record from its tag
                // (1 to 6); fields must stay in exactly this order for each type.
                list.forEach { event ->

                    when (event) {
                        is TelemetryEvent.BadFrame -> {
                            // BadFrame record: tag 2, an 8-byte timestamp, nine 2-byte metrics and
                            // one flag byte, 28 bytes in all.
                            write(2)

                            val m = event.frameData
                            val ts = event.timestamp

                            // 8 bytes for timestamp
                            write((ts ushr 56 and 0xFF).toInt())
                            write((ts ushr 48 and 0xFF).toInt())
                            write((ts ushr 40 and 0xFF).toInt())
                            write((ts ushr 32 and 0xFF).toInt())
                            write((ts ushr 24 and 0xFF).toInt())
                            write((ts ushr 16 and 0xFF).toInt())
                            write((ts ushr 8 and 0xFF).toInt())
                            write((ts and 0xFF).toInt())

                            // The non-short-circuit or runs every packFrameMetric call, so all
                            // nine metrics are written even after one overflows; with || the
                            // record would lose bytes and shift everything after it.
                            if (FileTelemetrySink.packFrameMetric(this, m.totalDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.unknownDelayDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.inputHandlingDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.animationDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.layoutMeasureDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.drawDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.syncDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.commandIssueDuration)
                                or FileTelemetrySink.packFrameMetric(this, m.swapBuffersDuration)
                            ) {
                                // Reached only when at least one of the nine metrics reported
                                // overflow.
                                write(0xFF * 0xFF)
                            } else {
                                write(0)
                            }
                        }

                        is TelemetryEvent.FragmentLifecycle -> {
                            // FragmentLifecycle record: tag 5, the timestamp, the length-prefixed
                            // class name, then one byte for the lifecycle event.
                            write(5)

                            // The lifecycle event is stored by ordinal, so reordering that enum's
                            // constants changes how existing files decode.
                            val e = event.fragmentLifecycleEvent
                            val ts = event.timestamp

                            // 8 bytes for timestamp
                            write((ts ushr 56 and 0xFF).toInt())
                            write((ts ushr 48 and 0xFF).toInt())
                            write((ts ushr 40 and 0xFF).toInt())
                            write((ts ushr 32 and 0xFF).toInt())
                            write((ts ushr 24 and 0xFF).toInt())
                            write((ts ushr 16 and 0xFF).toInt())
                            write((ts ushr 8 and 0xFF).toInt())
                            write((ts and 0xFF).toInt())

                            writeName(event.fragmentClass, this)

                            // 1 byte for lifecycle event
                            write(e.ordinal);
                        }
                        is TelemetryEvent.GoodFrameCluster -> {
                            // GoodFrameCluster record: tag 1, the first and last timestamps, then
                            // a 4-byte frame count, 21 bytes in all.
                            write(1)

                            val ts1 = event.firstFrameTimestamp
                            val ts2 = event.lastFrameTimestamp

                            // 8 bytes for first timestamp
                            write((ts1 ushr 56 and 0xFF).toInt())
                            write((ts1 ushr 48 and 0xFF).toInt())
                            write((ts1 ushr 40 and 0xFF).toInt())
                            write((ts1 ushr 32 and 0xFF).toInt())
                            write((ts1 ushr 24 and 0xFF).toInt())
                            write((ts1 ushr 16 and 0xFF).toInt())
                            write((ts1 ushr 8 and 0xFF).toInt())
                            write((ts1 and 0xFF).toInt())

                            // 8 bytes for last timestamp
                            write((ts2 ushr 56 and 0xFF).toInt())
                            write((ts2 ushr 48 and 0xFF).toInt())
                            write((ts2 ushr 40 and 0xFF).toInt())
                            write((ts2 ushr 32 and 0xFF).toInt())
                            write((ts2 ushr 24 and 0xFF).toInt())
                            write((ts2 ushr 16 and 0xFF).toInt())
                            write((ts2 ushr 8 and 0xFF).toInt())
                            write((ts2 and 0xFF).toInt())

                            // 4 bytes for frames count
                            write(event.frameCount ushr 24 and 0xFF)
                            write(event.frameCount ushr 16 and 0xFF)
                            write(event.frameCount ushr 8 and 0xFF)
                            write(event.frameCount and 0xFF)
                        }

                        is TelemetryEvent.ActivityLifecycle -> {
                            // Same layout as FragmentLifecycle under tag 4: timestamp, name and
                            // ordinal byte.
                            write(4)

                            val n = event.activityClass
                            val e = event.activityLifecycleEvent
                            val ts = event.timestamp

                            // 8 bytes for timestamp
                            write((ts ushr 56 and 0xFF).toInt())
                            write((ts ushr 48 and 0xFF).toInt())
                            write((ts ushr 40 and 0xFF).toInt())
                            write((ts ushr 32 and 0xFF).toInt())
                            write((ts ushr 24 and 0xFF).toInt())
                            write((ts ushr 16 and 0xFF).toInt())
                            write((ts ushr 8 and 0xFF).toInt())
                            write((ts and 0xFF).toInt())

                            writeName(n, this)

                            // 1 byte for lifecycle event
                            write(e.ordinal);
                        }

                        is TelemetryEvent.RamSnapshot -> {
                            // RamSnapshot record: tag 3, the timestamp, then two 4-byte values,
                            // dart before native, 17 bytes in all.
                            write(3)

                            val ts = event.timestamp

                            write((ts ushr 56 and 0xFF).toInt())
                            write((ts ushr 48 and 0xFF).toInt())
                            write((ts ushr 40 and 0xFF).toInt())
                            write((ts ushr 32 and 0xFF).toInt())
                            write((ts ushr 24 and 0xFF).toInt())
                            write((ts ushr 16 and 0xFF).toInt())
                            write((ts ushr 8 and 0xFF).toInt())
                            write((ts and 0xFF).toInt())

                            val jh = event.dartMbConsumed

                            // Example: jh = 300 (0x12C) is written as 00 00 01 2C.
                            write(jh ushr 24 and 0xFF)
                            write(jh ushr 16 and 0xFF)
                            write(jh ushr 8 and 0xFF)
                            write(jh and 0xFF)

                            val nh = event.nativeMbConsumed

                            write(nh ushr 24 and 0xFF)
                            write(nh ushr 16 and 0xFF)
                            write(nh ushr 8 and 0xFF)
                            write(nh and 0xFF)
                        }
                        is TelemetryEvent.UserChange -> {
                            // UserChange record: tag 6, the timestamp, then the 8-byte userId, 17
                            // bytes in all.
                            write(6)

                            val ts = event.timestamp
                            val u = event.userId

                            write((ts ushr 56 and 0xFF).toInt())
                            write((ts ushr 48 and 0xFF).toInt())
                            write((ts ushr 40 and 0xFF).toInt())
                            write((ts ushr 32 and 0xFF).toInt())
                            write((ts ushr 24 and 0xFF).toInt())
                            write((ts ushr 16 and 0xFF).toInt())
                            write((ts ushr 8 and 0xFF).toInt())
                            write((ts and 0xFF).toInt())

                            write((u ushr 56 and 0xFF).toInt())
                            write((u ushr 48 and 0xFF).toInt())
                            write((u ushr 40 and 0xFF).toInt())
                            write((u ushr 32 and 0xFF).toInt())
                            write((u ushr 24 and 0xFF).toInt())
                            write((u ushr 16 and 0xFF).toInt())
                            write((u ushr 8 and 0xFF).toInt())
                            write((u and 0xFF).toInt())
                        }
                    }
                }
                // Flushing before the log call means the message appears only after the buffered
                // bytes have been handed to the file stream.
                flush()

                logger.log("Telemetry: chunk written")
            } }
        }.onFailure { logger.error(it) }
    }

    /**
     * JvmStatic exposes both helpers as static methods to Java callers; both write to the caller's
     * stream without flushing it.
     */
    companion object {
        // writes the duration in milliseconds as 2 bytes, returns true if it didn't fit
        @JvmStatic
        fun packFrameMetric(stream: BufferedOutputStream, duration: Long): Boolean {
            // Integer division truncates toward zero, so 20_500_000 becomes 20 ms.
            val millis = duration / 1_000_000
            // Any set bit from 16 through 62 means the value needs more than 16 bits; 70_000
            // (0x11170) has bit 16 set and reports overflow, and negative values set these bits
            // too.
            val overflow = millis and 0x7FFFFFFFFFFF0000L != 0L
            // toShort keeps only the low 16 bits, so 70_000 is written as 0x11 0x70, and the
            // return value tells the caller it was cut.
            val v = millis.toShort()

            // toInt sign-extends the short, but masking with 0xFF after the shift still leaves
            // just its high byte.
            stream.write(v.toInt() ushr 8 and 0xFF)
            stream.write(v.toInt() and 0xFF)

            return overflow
        }

        @JvmStatic
        fun writeName(n: String, stream: BufferedOutputStream) {
            // The mask test is true for any length of 256 or more; such names are cut to their
            // first 255 chars under a 0xFF prefix, so a 300-char name takes 256 bytes.
            if (n.length and 0x7FFFFF00 != 0) {
                val maxLength = 0xFF;
                stream.write(maxLength)
                stream.write(n.substring(0, maxLength).toByteArray(Charsets.US_ASCII))
            } else {
                // Otherwise the prefix is the exact length, 0 to 255; US_ASCII encodes one byte
                // per char and replaces unmappable chars, so the prefix still matches the byte
                // count.
                stream.write(n.length)
                stream.write(n.toByteArray(Charsets.US_ASCII))
            }
        }
    }
}
