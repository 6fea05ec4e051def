/*
 * Decodes and encodes AvatarInfo as a protobuf message with Wire's ProtoReader and ProtoWriter,
 * using tag 1 for id, 2 for avatar_group_id, 3 for image and 4 for type. The interface methods
 * decode and encode forward to the static decode_2 and encode, which can also be called directly.
 * The nested image is handled by ImageProtoProtoDecoder in both directions.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.Unit
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.AvatarInfo

object AvatarInfoProtoDecoder : ProtoDecoder<AvatarInfo> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): AvatarInfo {
        return decode_2(reader)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader): AvatarInfo {
        val instance = AvatarInfo()
        val token = reader.beginMessage()
        
        // Loops tag by tag until nextTag returns -1 at the end of the message. Fields can
        // therefore arrive in any order, a repeated tag keeps its last value, and tags outside 1
        // to 4 are read and skipped.
        do {
            val tag = reader.nextTag()
            when (tag) {
                1 -> instance.id = ProtoAdapter.INT32.decode(reader)
                2 -> instance.avatar_group_id = ProtoAdapter.INT32.decode(reader)
                3 -> instance.image = ImageProtoProtoDecoder.decode_2(reader)
                4 -> instance.type = ProtoAdapter.STRING.decode(reader)
                -1 -> {
                    // Closes the message opened by beginMessage. The unknown fields it returns are
                    // dropped, so the instance does not keep them.
                    reader.endMessageAndGetUnknownFields(token)
                    return instance
                }
                else -> reader.readUnknownField(tag)
            }
        } while (true)
    }
    
    @Throws(IOException::class)
    override fun encode(destination: ProtoWriter, value: BaseValue?): Unit? {
        return encode(destination, value as AvatarInfo?)
    }
    
    @JvmStatic
    @Throws(IOException::class)
    fun encode(destination: ProtoWriter, instance: AvatarInfo?): Unit? {
        // A null instance writes nothing and yields null; otherwise the method returns Unit. Tag 2
        // is written before tag 1, which the decoder's tag loop accepts.
        if (instance != null) {
            ProtoAdapter.INT32.encodeWithTag(destination, 2, instance.avatar_group_id)
            ProtoAdapter.INT32.encodeWithTag(destination, 1, instance.id)
            instance.image?.let { ImageProtoProtoDecoder.encode(destination, it) }
            ProtoAdapter.STRING.encodeWithTag(destination, 4, instance.type)
            return Unit
        }
        return null
    }
}
