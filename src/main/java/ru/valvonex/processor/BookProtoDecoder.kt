/*
 * Reads and writes Book as a protobuf message through Wire, with id, title and
 * unavailableInCurrentCountry on tags 1, 2 and 3.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Book

object BookProtoDecoder : ProtoDecoder<Book> {
    override fun decode(reader: ProtoReader): Book {
        val result = Book()

        val token = reader.beginMessage()
        // Loops until nextTag returns -1 at the end of the message. Any tag other than 1 to 3 is
        // consumed by readUnknownField.
        while (true) {
            when (val tag = reader.nextTag()) {
                1 -> (ProtoAdapter.INT32.decode(reader) as Number).let { result.id = it.toInt() }
                2 -> result.title = ProtoAdapter.STRING.decode(reader)
                3 -> result.unavailableInCurrentCountry = ProtoAdapter.BOOL.decode(reader)
                -1 -> break
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?) = encode(writer, value as Book)

    fun encode(writer: ProtoWriter, value: Book) {
        // Default values are left out: a zero id, a null or blank title and a false flag are not
        // written, so decoding leaves those fields as Book() sets them.
        value.id.takeIf { it != 0 }?.let { ProtoAdapter.INT32.encodeWithTag(writer, 1, it) }
        value.title.takeUnless { it.isNullOrBlank() }?.let { ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title) }
        value.unavailableInCurrentCountry.takeIf { it }?.let { ProtoAdapter.BOOL.encodeWithTag(writer, 3, it) }
    }
}
