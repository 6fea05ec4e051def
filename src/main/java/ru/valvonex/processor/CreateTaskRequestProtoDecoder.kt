/*
 * Reads and writes CreateTaskRequest as a protobuf message through Wire, using tag 1 for
 * description, 2 for subject, 3 for phone and 4 for email. encode writes the tags in the order 1,
 * 4, 3, 2, and decode still accepts this because it branches on each tag as it arrives.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.createTask.CreateTaskRequest

public object CreateTaskRequestProtoDecoder : ProtoDecoder<CreateTaskRequest> {
  public override fun decode(reader: ProtoReader): Any {
    val result = CreateTaskRequest()
    val token = reader.beginMessage()
    var tag = reader.nextTag()
    // The loop ends when nextTag returns -1, and tags other than 1 to 4 are skipped. Fields
    // missing from the input keep the values set by CreateTaskRequest().
    while (tag != -1) {
      when(tag) {
        1 -> result.description = ProtoAdapter.STRING.decode(reader)
        2 -> result.subject = ProtoAdapter.STRING.decode(reader)
        3 -> result.phone = ProtoAdapter.STRING.decode(reader)
        4 -> result.email = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
      tag = reader.nextTag()
    }
    // Closes the message that beginMessage opened; the unknown fields it returns are thrown away.
    reader.endMessageAndGetUnknownFields(token)
    return result
  }

  public override fun encode(writer: ProtoWriter, value: BaseValue) {
    value as CreateTaskRequest
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subject)
  }
}
