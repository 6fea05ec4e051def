/*
 * Converts StatDetails to and from a JSON object with the keys totals and details. Each value is
 * handed to a child adapter that is fetched from the Moshi instance once, at construction. Reading
 * fills two nullable locals in whatever key order the input uses, and builds the object only after
 * the closing brace. Writing always emits totals first, then details.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StatDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatDetails>() {
  /**
   * The order of these names sets the indexes that fromJson matches on: totals is 0 and details is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totals", "details")

  private val statTotalResultAdapter: JsonAdapter<StatTotalResult> =
      moshi.adapter(StatTotalResult::class.java, emptySet(), "totals")

  /**
   * The element type is built as a parameterized List, so every array element is read and written
   * through the adapter for StatDetailsRow.
   */
  private val listOfStatDetailsRowAdapter: JsonAdapter<List<StatDetailsRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StatDetailsRow::class.java), emptySet(), "details")

  public override fun fromJson(reader: JsonReader): StatDetails {
    var totals: StatTotalResult? = null
    var details: List<StatDetailsRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for a key that is not listed; if a key
      // is repeated, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // totals
          totals = statTotalResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totals",
              "totals", reader)
        }
        1 -> {
          // details
          details = listOfStatDetailsRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
              "details", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so that the reader stops at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws a
    // missing-property error here, while an explicit JSON null was already rejected inside the
    // loop.
    return StatDetails(
        totals = totals ?: throw Util.missingProperty("totals", "totals", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StatDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totals")
    statTotalResultAdapter.toJson(writer, value_.totals)
    writer.name("details")
    listOfStatDetailsRowAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * The capacity is the exact length of the result: 21 characters for the prefix, 11 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StatDetails").append(')')
  }
}
