/*
 * Reads and writes SegmentStatResultDto as a JSON object with eight keys, of which only targetId
 * may be absent. fromJson reads the object in one pass into nullable locals, reusing one adapter
 * per value type, and skips unknown keys. It records whether targetId appeared in bit 2 of an int
 * mask. After the object ends, a cleared bit leads to the normal constructor. Otherwise the Kotlin
 * default-argument constructor, found by reflection once and cached, fills in the default. toJson
 * writes all eight keys in declaration order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentStatResultDtoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<SegmentStatResultDto>() {

    /**
     * The branch numbers in fromJson are positions in this list. Reordering it would route values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId",
        "sourceId",
        "targetId",
        "waitTimeout",
        "downloadTimeout",
        "size",
        "connected",
        "mode")

    /**
     * Shared by segmentId, sourceId and targetId. In the same way, longAdapter serves waitTimeout,
     * downloadTimeout and size.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "segmentId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "waitTimeout")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "connected")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet<Annotation>(), "mode")

    /**
     * Filled on the first decode without targetId and reused afterwards. Concurrent first calls
     * may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentStatResultDto>? = null

    /**
     * 42 = 21 characters for "GeneratedJsonAdapter(" + 20 for "SegmentStatResultDto" + 1 for ')'.
     */
    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter(").append("SegmentStatResultDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentStatResultDto {
        var segmentId: String? = null
        var sourceId: String? = null
        var targetId: String? = null
        var waitTimeout: Long? = null
        var downloadTimeout: Long? = null
        var size: Long? = null
        var connected: Boolean? = null
        var mode: Int? = null
        // Маска полей со значением по умолчанию: сброшенный бит означает, что поле пришло в JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> segmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
                    "segmentId",
                    reader)
                1 -> sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
                    "sourceId",
                    reader)
                2 -> {
                    targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
                        "targetId",
                        reader)
                    // 0xfffffffb is -5. It clears bit 2, which is targetId's position as the third
                    // constructor parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> waitTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitTimeout",
                    "waitTimeout",
                    reader)
                4 -> downloadTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadTimeout",
                    "downloadTimeout",
                    reader)
                5 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                    reader)
                6 -> connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected",
                    "connected",
                    reader)
                7 -> mode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an input with all eight keys leaves the mask at -5 and takes this branch. The
        // cast of targetId holds because the bit is cleared only after a non-null value is
        // assigned.
        if (mask0 == 0xfffffffb.toInt()) {
            return SegmentStatResultDto(
                segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                sourceId = sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                targetId = targetId as String,
                waitTimeout = waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
                downloadTimeout = downloadTimeout ?: throw Util.missingProperty("downloadTimeout", "downloadTimeout", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
                mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
            )
        } else {
            // Не все поля пришли: синтетический конструктор подставит значения по умолчанию по маске
            val localConstructor: Constructor<SegmentStatResultDto> = this.constructorRef
                ?: SegmentStatResultDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The reflective parameter list above names Int twice, once for mode and once for the
            // mask, followed by the marker type, and the arguments here must follow that order.
            // Example: input without targetId keeps the mask at -1 and passes a null targetId, and
            // because bit 2 is set the constructor substitutes "". The required properties still
            // throw missingProperty when absent.
            return localConstructor.newInstance(
                segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
                targetId,
                waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
                downloadTimeout ?: throw Util.missingProperty("downloadTimeout", "downloadTimeout", reader),
                size ?: throw Util.missingProperty("size", "size", reader),
                connected ?: throw Util.missingProperty("connected", "connected", reader),
                mode ?: throw Util.missingProperty("mode", "mode", reader),
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: SegmentStatResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // targetId is always written, even when it holds the empty default, so re-encoded output
        // always has all eight keys.
        writer.beginObject()
        writer.name("segmentId")
        stringAdapter.toJson(writer, value_.segmentId)
        writer.name("sourceId")
        stringAdapter.toJson(writer, value_.sourceId)
        writer.name("targetId")
        stringAdapter.toJson(writer, value_.targetId)
        writer.name("waitTimeout")
        longAdapter.toJson(writer, value_.waitTimeout)
        writer.name("downloadTimeout")
        longAdapter.toJson(writer, value_.downloadTimeout)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.connected)
        writer.name("mode")
        intAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }

}
