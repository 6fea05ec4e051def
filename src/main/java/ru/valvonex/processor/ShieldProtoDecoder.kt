/*
 * Converts Shield to and from protobuf wire format with Wire. decode_2 reads one message tag by
 * tag into a new Shield, and encode writes each non-null property under its tag; the instance
 * decode and encode only forward to these static methods. The tags are 1 id, 2 name, 3 short name,
 * 4 ds style, 5 type, 6 color, 7 place (repeated), 8 icon and 9 location, and both directions must
 * agree on them.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Shield

object ShieldProtoDecoder : ProtoDecoder<Shield> {

    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun decode(protoReader: ProtoReader): Shield {
        var value: Shield
        decode_2(protoReader).apply { value = this }

        return value
    }

    @Throws(IOException::class)
    override fun encode(protoWriter: ProtoWriter, value: BaseValue?): Unit? {
        // A null stays null through the safe cast; a non-null value of another type throws
        // ClassCastException.
        return encode(protoWriter, value as Shield?)
    }

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun decode_2(reader: ProtoReader): Shield {
        val v: Shield = Shield()
        // Gathers the repeated tag-7 strings in arrival order; for example, the sequence tag 7
        // "a", tag 1, tag 7 "b" gives place = ["a", "b"].
        val place: MutableList<String> = mutableListOf()

        val token = reader.beginMessage()
        var itemTag = reader.nextTag()

        // Loops until nextTag returns -1 at the end of the current message. readUnknownField skips
        // unknown tags so they do not stop decoding, and a repeated single-value tag keeps the
        // last value.
        while (itemTag != -1) {
            when (itemTag) {
                1 -> {
                    val id = ProtoAdapter.INT32.decode(reader)

                    v.id = id
                }
                2 -> {
                    val name = ProtoAdapter.STRING.decode(reader)

                    v.name = name
                }
                3 -> {
                    val shortName = ProtoAdapter.STRING.decode(reader)

                    v.shortName = shortName
                }
                4 -> {
                    val dsStyle = ProtoAdapter.STRING.decode(reader)

                    v.dsStyle = dsStyle
                }
                5 -> {
                    val type = ProtoAdapter.STRING.decode(reader)

                    v.type = type
                }
                6 -> {
                    val color = ProtoAdapter.STRING.decode(reader)

                    v.color = color
                }
                7 -> {
                    place += ProtoAdapter.STRING.decode(reader)

                }
                8 -> {
                    val icon = ProtoAdapter.STRING.decode(reader)

                    v.icon = icon
                }
                9 -> {
                    val location = ProtoAdapter.STRING.decode(reader)

                    v.location = location
                }
                else ->
                    reader.readUnknownField(itemTag)
            }

            itemTag = reader.nextTag()
        }

        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)

        // With no tag-7 entries, place is left as constructed and is not set to an empty array.
        if (place.isNotEmpty()) {
            v.place = place.toTypedArray()
        }

        return v
    }

    /**
     * message encoder for [Shield]
     * @param writer Wire protobuf writer
     * @param value object instance
     * @return [Unit], or null when [value] is null
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: Shield?): Unit? {
        // encodeWithTag skips null values, so only set properties are written. The write order
        // here differs from tag order, which protobuf readers accept.
        value?.also {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, it.color)

            ProtoAdapter.STRING.encodeWithTag(writer, 4, it.dsStyle)

            ProtoAdapter.STRING.encodeWithTag(writer, 8, it.icon)

            ProtoAdapter.INT32.encodeWithTag(writer, 1, it.id)

            ProtoAdapter.STRING.encodeWithTag(writer, 9, it.location)

            ProtoAdapter.STRING.encodeWithTag(writer, 2, it.name)

            // Each element gets its own tag-7 entry, matching how decode_2 appends them; a null
            // place writes none.
            it.place?.forEach { uit ->
                ProtoAdapter.STRING.encodeWithTag(writer, 7, uit)
            }

            ProtoAdapter.STRING.encodeWithTag(writer, 3, it.shortName)

            ProtoAdapter.STRING.encodeWithTag(writer, 5, it.type)


            return Unit
        }

        return null
    }


}
