/*
 * Converts Traffic to and from a JSON object with the keys size, count, time and speed. Reading
 * makes a single pass over the object and keeps each value in a nullable local. The Traffic is
 * built only after the object is closed. Writing emits all four keys in a fixed order. Long values
 * share one adapter and speed uses a float adapter, both taken from the Moshi instance passed in.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrafficJsonAdapter(moshi: Moshi) : JsonAdapter<Traffic>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is size, 3 is speed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("size", "count", "time", "speed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "size")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "speed")

  public override fun fromJson(reader: JsonReader): Traffic {
    // An explicit JSON null throws unexpectedNull at once. An absent key throws missingProperty
    // only after the whole object is consumed. A repeated key overwrites the earlier value.
    var size: Long? = null
    var count: Long? = null
    var time: Long? = null
    var speed: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        1 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        3 -> speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Traffic(
        size = size ?: throw Util.missingProperty("size", "size", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Traffic?) {
    // A null Traffic is rejected here, so nullable use needs the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("count")
    longAdapter.toJson(writer, value_.count)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("speed")
    floatAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Traffic").append(')') }
}
