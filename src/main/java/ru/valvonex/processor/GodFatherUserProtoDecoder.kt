/*
 * Reads and writes a GodFatherUser in protobuf form: tag 1 holds the profile, 2 the session, 3 the
 * slots and 4 is_donor. The nullable encode overload does the writing, and the interface's encode
 * only casts and forwards to it.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser

object GodFatherUserProtoDecoder : ProtoDecoder<GodFatherUser> {
    override fun decode(reader: ProtoReader): GodFatherUser = decodeUser(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        // Casting to GodFatherUser? makes Kotlin pick the more specific overload below, so this
        // call does not recurse.
        encode(writer, value as GodFatherUser?)
    }

    fun decodeUser(reader: ProtoReader): GodFatherUser {
        val user = GodFatherUser()
        val token = reader.beginMessage()

        var tag = reader.nextTag()

        // If a tag repeats, the last value read overwrites the earlier one.
        while (tag != -1) {
            when (tag) {
                1 -> user.profile = UserProfileProtoDecoder.decode(reader)
                2 -> user.session = ProtoAdapter.STRING.decode(reader)
                3 -> user.slots = ProtoAdapter.INT32.decode(reader)
                4 -> user.is_donor = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }

            tag = reader.nextTag()
        }

        reader.endMessageAndGetUnknownFields(token)

        return user
    }

    // Returns null when there is no user to write
    fun encode(writer: ProtoWriter, roll: GodFatherUser?): Unit? = roll?.run {
        // Fields go out with is_donor first. Null scalars are skipped by encodeWithTag, and a null
        // profile writes nothing.
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, is_donor)
        profile?.let { UserProfileProtoDecoder.encode(writer, it) }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, session)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, slots)
    }
}
