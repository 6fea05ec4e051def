/*
 * Converts LastActiveUser to and from protobuf through Wire's ProtoReader and ProtoWriter, handing
 * the nested messages to GodFatherUserProtoDecoder and UserProfileProtoDecoder.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.LastActiveUser

public object LastActiveUserProtoDecoder : ProtoDecoder<LastActiveUser> {
  public override fun decode(reader: ProtoReader): LastActiveUser {
    val ret = LastActiveUser()
    // Each tag 2 entry is added here. The array is assigned only after the loop and only when it
    // is non-empty, so a message with no profiles leaves the default profiles untouched.
    val profiles = ArrayList<ru.valvonex.models.kotlinmodels.godfather.UserProfile>()
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        1 -> ret.master = GodFatherUserProtoDecoder.decode(reader)
        2 -> profiles.add(UserProfileProtoDecoder.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    reader.endMessageAndGetUnknownFields(token)
    if (profiles.isNotEmpty()) ret.profiles = profiles.toTypedArray()
    return ret
  }

  override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as LastActiveUser?)

  public fun encode(writer: ProtoWriter, `value`: LastActiveUser?): Unit? {
    value ?: return null
    value.master?.let { GodFatherUserProtoDecoder.encode(writer,
        it) }
    // Returns Unit when profiles is present and null when it is absent, which matches the null
    // returned above for a null value.
    return value.profiles?.forEach { UserProfileProtoDecoder.encode(writer,
        it) }
  }
}
