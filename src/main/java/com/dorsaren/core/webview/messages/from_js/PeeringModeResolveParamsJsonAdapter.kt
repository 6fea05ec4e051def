/*
 * Maps PeeringModeResolveParams to and from a one-key JSON object, {"mode": ...}, and hands the
 * mode value itself to whatever adapter Moshi supplies for PeeringMode. Unknown keys are skipped,
 * and an explicit null and an absent mode throw different errors.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.PeeringMode

internal class PeeringModeResolveParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PeeringModeResolveParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mode")

    /**
     * This delegate decides how a mode is spelled in JSON, not this class.
     */
    private val peeringModeAdapter = moshi.adapter<PeeringMode>(PeeringMode::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): PeeringModeResolveParams? {
        var mode: PeeringMode? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mode = peeringModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mode is null here only when the key never appeared, since an explicit null already threw
        // inside the loop. A repeated key keeps its last value.
        return PeeringModeResolveParams(mode ?: throw Util.missingProperty("mode", "mode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PeeringModeResolveParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        peeringModeAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeeringModeResolveParams)"
}
