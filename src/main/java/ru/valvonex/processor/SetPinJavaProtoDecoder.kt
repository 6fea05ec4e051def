/*
 * Decodes and encodes SetPinJava as a protobuf message with Wire: tag 1 carries the pin string and
 * tag 2 carries uid-to-flag entries through LongBooleanMapProtoAdapter. decode accumulates fields
 * tag by tag until nextTag returns -1. encode writes the pin first, then the map only when it is
 * set.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SetPinJava
import ru.valvonex.protoadapters.LongBooleanMapProtoAdapter

object SetPinJavaProtoDecoder : ProtoDecoder<SetPinJava?> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader?): SetPinJava {
        val setPinJava = SetPinJava()
        val token = reader!!.beginMessage()
        var tag: Int
        // Merging with + builds a new map in which the later entry wins, so {5=true} followed by
        // {5=false} ends as {5=false}; with no tag 2 the field keeps what the constructor set.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> setPinJava.pin = ProtoAdapter.STRING.decode(reader)
                // Each tag-2 occurrence is one map entry, so its decoded map is added to the
                // entries read so far.
                2 -> setPinJava.uids_to_set_pin_required = (setPinJava.uids_to_set_pin_required ?: emptyMap()) + LongBooleanMapProtoAdapter.decode(
                    reader
                )
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)

        return setPinJava
    }

    @Throws(IOException::class)
    public override fun encode(writer: ProtoWriter?, value: BaseValue?) {
        val `object` = value as SetPinJava?
        ProtoAdapter.STRING.encodeWithTag(writer!!, 1, `object`!!.pin)
        // A null map writes no tag 2 at all, so decode never sees one and leaves the field as
        // constructed.
        if (`object`.uids_to_set_pin_required != null) {
            LongBooleanMapProtoAdapter.encodeWithTag(writer, 2, `object`.uids_to_set_pin_required)
        }
    }
}
