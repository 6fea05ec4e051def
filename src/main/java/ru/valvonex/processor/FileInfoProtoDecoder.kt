/*
 * Decodes a FileInfo from a protobuf message with Wire's ProtoReader and encodes one back through
 * ProtoWriter, using fixed field tags 1 to 9. decode starts from a fresh FileInfo and overwrites
 * only the fields whose tags appear, so absent fields keep the constructor's defaults. encode
 * writes the fields in property order rather than tag order, which protobuf readers accept because
 * fields are matched by tag.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.louvre.FileCategory
import ru.valvonex.models.kotlinmodels.louvre.FileInfo

object FileInfoProtoDecoder : ProtoDecoder<FileInfo> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): FileInfo {
        val instance = FileInfo()
        var lastTag: Int
        // beginMessage returns a token that is handed to endMessageAndGetUnknownFields after the
        // loop to close this message.
        val token = reader.beginMessage()
        while (true) {
            lastTag = reader.nextTag()
            if (lastTag == -1) break
            when (lastTag) {
                1 -> {
                    instance.id = ProtoAdapter.INT32.decode(reader)
                }
                2 -> {
                    instance.alias = ProtoAdapter.STRING.decode(reader)
                }
                3 -> {
                    instance.url = ProtoAdapter.STRING.decode(reader)
                }
                4 -> {
                    instance.blurhash = ProtoAdapter.STRING.decode(reader)
                }
                5 -> {
                    instance.dominantColor = ProtoAdapter.INT32.decode(reader)
                }
                6 -> {
                    instance.height = ProtoAdapter.INT32.decode(reader)
                }
                7 -> {
                    instance.width = ProtoAdapter.INT32.decode(reader)
                }
                8 -> {
                    instance.langId = ProtoAdapter.INT32.decode(reader)
                }
                9 -> {
                    var category: FileCategory? = null
                    // The category arrives as a raw varint and is looked up by numValue, not by
                    // ordinal.
                    val value = reader.readVarint32()
                    for (enumConst in FileCategory.values()) {
                        if (enumConst.numValue == value) {
                            category = enumConst
                            break
                        }
                    }
                    // unknown numeric values fall back to the first category
                    if (category == null) {
                        category = FileCategory.values().iterator().next()
                    }
                    instance.category = category
                }
                else -> {
                    // Unrecognised tags are read and skipped, so messages carrying extra fields
                    // still decode.
                    reader.readUnknownField(lastTag)
                }
            }
        }
        // The unknown fields collected here are discarded; only instance is returned.
        reader.endMessageAndGetUnknownFields(token)
        return instance
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        return encode(writer, value as FileInfo?)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: FileInfo?): Unit? {
        if (value != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alias)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.blurhash)
            // A null category gives a null numValue. Wire's encodeWithTag writes nothing for a
            // null value, so tag 9 is then left out.
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.category?.numValue)
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.dominantColor)
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.height)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.langId)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.width)
            return Unit
        }
        // A null FileInfo writes nothing and is reported as null instead of Unit.
        return null
    }
}
