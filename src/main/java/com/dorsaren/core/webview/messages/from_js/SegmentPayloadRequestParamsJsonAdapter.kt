/*
 * Converts JSON objects with the keys "segmentId" and "ws" to and from
 * SegmentPayloadRequestParams. fromJson reads the object in one pass and passes each known key to
 * the adapter for its type. It records in an int mask whether "ws" appeared, and that mask decides
 * between the plain constructor and Kotlin's default-argument constructor, which is looked up by
 * reflection once and cached. toJson always writes both keys.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import java.lang.reflect.Constructor

internal class SegmentPayloadRequestParamsJsonAdapter (
    moshi: Moshi
) : JsonAdapter<SegmentPayloadRequestParams>() {

    /**
     * selectName returns the position in this list, so the when branches in fromJson depend on
     * this order: 0 is "segmentId" and 1 is "ws".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("segmentId",
            "ws")

    private val segmentIdAdapter: JsonAdapter<SegmentId> =
        moshi.adapter<SegmentId>(SegmentId::class.java, emptySet<Annotation>(), "segmentId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "ws")

    /**
     * Set on the first decode that lacks "ws". Volatile makes the cached value visible to other
     * threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentPayloadRequestParams>? = null

    /**
     * 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27 for the
     * class name and 1 for ')'.
     */
    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadRequestParams").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentPayloadRequestParams {
        var segmentId: SegmentId? = null
        var ws: Boolean? = false
        // Маска полей со значением по умолчанию: сброшенный бит означает, что поле пришло в JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once through unexpectedNull, while an absent key
                // is caught only after the loop, through missingProperty.
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId", "segmentId",
                    reader)
                1 -> {
                    ws = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ws", "ws",
                        reader)
                    // Clears bit 1, which is ws's position among the constructor parameters, so -1
                    // becomes 0xfffffffd (-3).
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when "ws" was read. In that case ws has a non-null value and ws!! cannot
        // fail.
        if (mask0 == 0xfffffffd.toInt()) {
            return SegmentPayloadRequestParams(
                segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                ws = ws!!
            )
        } else {
            // Не все поля пришли: синтетический конструктор подставит значения по умолчанию по маске
            val localConstructor: Constructor<SegmentPayloadRequestParams> = this.constructorRef
                ?: SegmentPayloadRequestParams::class.java.getDeclaredConstructor(SegmentId::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With bit 1 still set, the synthetic constructor substitutes ws's default value. A
            // missing segmentId throws here as well.
            return localConstructor.newInstance(
                segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                ws,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so re-encoding a decoded value adds "ws" even when the
        // input lacked it.
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.name("ws")
        booleanAdapter.toJson(writer, value_.ws)
        writer.endObject()
    }
}
